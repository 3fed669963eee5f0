/*
 * Exposes REST endpoints that read, create, update and confirm customers stored through
 * CustomerRepository. Creating and confirming also build a CustomerEvent, turn it into XML with
 * XmlUtils and publish it through CustomerServiceJMS; updating only saves. A lookup of an unknown
 * id answers 404 through ResponseStatusException. Each customer response carries the id as a
 * string, "partnerId" followed by the id, and the email.
 */
package de.elderex.ccs;

import de.elderex.ccs.transport.CustomerEvent;
import de.elderex.ccs.transport.Event;
import de.elderex.ccs.transport.Partner;
import de.elderex.ccs.transport.PrivateCustomer;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
public class CustomerController {
	
	private static final Logger LOG = LoggerFactory.getLogger(CustomerController.class);
	
	@Autowired
	private CustomerRepository customerRepository;
	
	@Autowired 
	private CustomerServiceJMS customerServiceJMS;
	
	@Autowired 
	private XmlUtils xmlUtils;
	
	
	@RequestMapping(value = "/customers/{id}", method = RequestMethod.GET, produces = "application/json")
	public CustomerCreateOutputResponse getCustomerByIdWithPathVariable(@PathVariable("id") long id) {
		
		LOG.info("Request Rest Service GET customer by Id=" + id);
		
		// An absent customer ends the request here with 404, so the logging below always has a
		// customer.
		Customer customer = customerRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
		
		LOG.info("Customer found with findOne("+id+"):");
		LOG.info("--------------------------------");
		LOG.info(customer.toString());
		LOG.info("");
		
		// The response is built from the path id, not from the stored entity: id 7 gives "7",
		// "partnerId7" and the stored email.
		return new CustomerCreateOutputResponse("" + id, "partnerId" + id, customer.getEmail());
		
	}
	
	@RequestMapping(value = "/customers", method = RequestMethod.POST, produces = "application/json")
	public CustomerCreateOutputResponse createCustomer ( @RequestBody CustomerCreateInputRequest input) {
		  
		LOG.info("Request Rest Service Create customer " + input);
		
		Customer customer = new Customer(input.getEmail(), input.getFirstName(), input.getLastName(), input.getPassword(), input.getSalutation());
		
		// The response and the event are built after saving, so they use the id that customer
		// holds once saved.
		customerRepository.save(customer);
		
		CustomerCreateOutputResponse customerOutputResponse = new CustomerCreateOutputResponse( ""+customer.getId(),"partnerId"+customer.getId(),input.getEmail());
				
		CustomerEvent customerEvent = this.createCustomerEvent(customer,"CREATED");
		
		String xml = xmlUtils.convertToXml(customerEvent);
		LOG.info("XML " + xml);
		
		// A send failure is logged and swallowed: the customer stays saved and the caller still
		// gets the response.
		try {
			customerServiceJMS.send(xml, "anonymous");
		}catch (Throwable e) {
			LOG.error("Error occured when trying to send customer data to topic:", e);
		}
		
		return customerOutputResponse;
		
	}
	
	@RequestMapping(value = "/customers/{id}", method = RequestMethod.POST, produces = "application/json")
	public CustomerCreateOutputResponse updateCustomer ( @PathVariable("id") String oid, @RequestBody CustomerCreateInputRequest input) {
		  
		LOG.info("Request Rest Service Update customer " + input);
		
		// The path id arrives as a string; Long.valueOf throws NumberFormatException for
		// non-numeric input before any lookup.
		Customer customer = customerRepository.findById(Long.valueOf(oid)).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
		customer.setEmail(input.getEmail());
		customer.setFirstName(input.getFirstName());
		customer.setLastName(input.getLastName());
		customer.setPassword(input.getPassword());
		customer.setSalutation(input.getSalutation());
		
		// Unlike create and confirm, an update publishes no event.
		customerRepository.save(customer);
		
		return new CustomerCreateOutputResponse("" + customer.getId(), "partnerId" + customer.getId(), customer.getEmail());
		
	}
	
	
	@RequestMapping(value = "/customers/{id}/confirmation", method = RequestMethod.POST, produces = "application/json")
	public boolean confirmCustomer ( @PathVariable("id") long id) {
		
		LOG.info("Request Rest Service Confirm customer with oid " + id);
		
		Customer customer = customerRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
		
		LOG.info("Customer found with findOne("+id+"):");
		LOG.info("--------------------------------");
		LOG.info(customer.toString());
		LOG.info("");
		
		// Confirmation changes nothing stored; it only publishes an ACTIVATED event, and the
		// boolean result reports whether sending succeeded.
		CustomerEvent customerEvent = this.createCustomerEvent(customer,"ACTIVATED");
		
		String xml = xmlUtils.convertToXml(customerEvent);
		LOG.info("XML " + xml);
		
			
		try {
			customerServiceJMS.send(xml, "anonymous");
		}catch (Throwable e) {
			LOG.error("Error occured when trying to send customer data to topic:", e);
			return false;
		}
				
		
		return true;
		
	}

	/**
	 * Maps a customer and a state word into the transport event: "CREATED" becomes event type
	 * "CUSTOMER_CREATED" and partner state "CREATED". oId keeps the id as a string, while
	 * partnerId is the id cast to int.
	 */
	private CustomerEvent createCustomerEvent(Customer businessPartner, String state) {
		Event event = new Event();
		event.setEventTimestamp(new Date());
		event.setEventType("CUSTOMER_"+state);
		event.setSourceSystem("PORTAL");
		event.setUser("userId");
		PrivateCustomer privateCustomer = new PrivateCustomer();
		privateCustomer.setEmail(businessPartner.getEmail());
		privateCustomer.setFirstName(businessPartner.getFirstName());
		privateCustomer.setLastName(businessPartner.getLastName());
		privateCustomer.setSalutation(businessPartner.getSalutation());
		Partner partner = new Partner();
		partner.setOId(""+businessPartner.getId());
		partner.setPartnerId((int)businessPartner.getId());
		partner.setState(state);
		partner.setPrivateCustomer(privateCustomer);
		CustomerEvent customerEvent = new CustomerEvent();
		customerEvent.setEvent(event);
		customerEvent.setPartner(partner);
		return customerEvent;
	}
}
