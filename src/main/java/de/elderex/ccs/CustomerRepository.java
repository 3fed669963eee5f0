/*
 * Spring Data store for Customer by Long id, with a derived last-name query.
 */
package de.elderex.ccs;

import java.util.List;

import org.springframework.data.repository.CrudRepository;

public interface CustomerRepository extends CrudRepository<Customer, Long> {
	
	List<Customer> findByLastName(String lastName);
	
}
