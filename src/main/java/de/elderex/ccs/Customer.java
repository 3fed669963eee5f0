/*
 * JPA entity for one stored customer: email, first and last name, password and salutation. Lombok
 * adds the accessors, equals and the no-argument constructor JPA needs, and the id is generated
 * when the entity is saved.
 */
package de.elderex.ccs;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Entity
public class Customer {

    @Id
    @GeneratedValue
    private long id;

    private String email;

    private String firstName;

    private String lastName;

    private String password;

    private String salutation;

    public Customer(String email, String firstName, String lastName, String password, String salutation) {
	this.email = email;
	this.firstName = firstName;
	this.lastName = lastName;
	this.password = password;
	this.salutation = salutation;
    }

}
