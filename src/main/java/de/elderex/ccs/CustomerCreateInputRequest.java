/*
 * Lombok data holder for the five fields of a customer request body.
 */
package de.elderex.ccs;

import lombok.Data;

@Data
public class CustomerCreateInputRequest {

    private String email;

    private String firstName;

    private String lastName;

    private String password;

    private String salutation;

}
