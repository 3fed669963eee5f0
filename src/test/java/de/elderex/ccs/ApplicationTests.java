/*
 * Integration tests that boot the whole Spring application against an embedded ActiveMQ broker
 * started once for the class. They drive the customer endpoints through MockMvc, the repository
 * directly and a spied CustomerServiceJMS. Sent events are checked by calling read() and then
 * searching captured standard output for expected XML fragments. The tests share one broker and
 * one database without cleanup, so each test stores its customers under its own last name to find
 * them again. The last test checks the sync transport types on their own with an XML round trip.
 */
package de.elderex.ccs;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doThrow;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.StringReader;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXB;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.security.AuthenticationUser;
import org.apache.activemq.security.SimpleAuthenticationPlugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.jms.UncategorizedJmsException;
import org.springframework.test.web.servlet.MockMvc;

import de.elderex.ccs.transport.sync.ETBusinessPartnerState;
import de.elderex.ccs.transport.sync.ETChangeMark;
import de.elderex.ccs.transport.sync.ETCommunicationChannel;
import de.elderex.ccs.transport.sync.ETSalutation;
import de.elderex.ccs.transport.sync.ETTopicGroup;
import de.elderex.ccs.transport.sync.SyncEvent;
import de.elderex.ccs.transport.sync.SyncPartner;
import de.elderex.ccs.transport.sync.SyncPermission;

/**
 * The credentials in these properties must match the user the embedded broker accepts in
 * startBroker, and the timeout bounds every test at 30 seconds.
 */
@SpringBootTest(properties = { "spring.activemq.user=ccs", "spring.activemq.password=secret" })
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
@Timeout(30)
class ApplicationTests {

    private static final String CUSTOMER = "{\"email\":\"%s\",\"firstName\":\"Anna\",\"lastName\":\"%s\",\"password\":\"pw\",\"salutation\":\"MADAME\"}";

    // One broker shared by all tests, held in a static field because the @BeforeAll and @AfterAll
    // methods here are static.
    private static BrokerService broker;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private CustomerRepository customerRepository;

    // Spied so that tests can call its real read() and can force send() to fail; Spring Boot
    // resets the spy after each test.
    @SpyBean
    private CustomerServiceJMS customerServiceJMS;

    @Autowired
    private XmlUtils xmlUtils;

    @BeforeAll
    static void startBroker() throws Exception {
	broker = new BrokerService();
	// Non-persistent and without JMX, so queued messages last only as long as this broker.
	broker.setPersistent(false);
	broker.setUseJmx(false);
	// Accepts the one user that is configured in the spring.activemq properties above.
	broker.setPlugins(new BrokerPlugin[] { new SimpleAuthenticationPlugin(List.of(new AuthenticationUser("ccs", "secret", "users"))) });
	broker.addConnector("tcp://localhost:61616");
	broker.start();
    }

    @AfterAll
    static void stopBroker() throws Exception {
	broker.stop();
    }

    // Saves a customer through the repository, skipping HTTP, and returns the saved entity so
    // callers get its generated id.
    private Customer stored(String lastName) {
	return customerRepository.save(new Customer("old@example.org", "Anna", lastName, "pw", "MADAME"));
    }

    @Test
    void createStoresCustomerAndReadTakesCreatedEventOffQueue(CapturedOutput output) throws Exception {
	mvc.perform(post("/customers").contentType(MediaType.APPLICATION_JSON)
		.content(String.format(CUSTOMER, "anna@example.org", "Created")))
		.andExpect(status().isOk())
		.andExpect(jsonPath("$.oid").isNotEmpty())
		.andExpect(jsonPath("$.email").value("anna@example.org"));
	// get(0) relies on no other test storing the last name Created.
	Customer customer = customerRepository.findByLastName("Created").get(0);

	// The assertion below expects this read to have logged the created event, e.g. <oId>5</oId>
	// for id 5.
	customerServiceJMS.read();

	assertThat(output.getOut()).contains("*****Received: ", "<eventType>CUSTOMER_CREATED</eventType>",
		"<oId>" + customer.getId() + "</oId>", "<state>CREATED</state>", "<email>anna@example.org</email>");
    }

    @Test
    void getAnswersStoredCustomerAndRefusesNonNumericOrUnknownId() throws Exception {
	long id = stored("Get").getId();

	mvc.perform(get("/customers/" + id))
		.andExpect(content().json("{\"oid\":\"" + id + "\",\"partnerId\":\"partnerId" + id + "\",\"email\":\"old@example.org\"}"));
	// A non-numeric id must give 400, while 999999 is assumed to be larger than any id generated
	// in this run and must give 404.
	mvc.perform(get("/customers/abc")).andExpect(status().isBadRequest());
	mvc.perform(get("/customers/999999")).andExpect(status().isNotFound());
    }

    @Test
    void updateReplacesStoredValues() throws Exception {
	long id = stored("Before").getId();

	mvc.perform(post("/customers/" + id).contentType(MediaType.APPLICATION_JSON)
		.content(String.format(CUSTOMER, "new@example.org", "After")))
		.andExpect(jsonPath("$.email").value("new@example.org"));

	mvc.perform(get("/customers/" + id)).andExpect(jsonPath("$.email").value("new@example.org"));
	// Checks the stored row as well, not only the replies.
	assertEquals("After", customerRepository.findById(id).get().getLastName());
	mvc.perform(post("/customers/999999").contentType(MediaType.APPLICATION_JSON)
		.content(String.format(CUSTOMER, "new@example.org", "After")))
		.andExpect(status().isNotFound());
    }

    @Test
    void confirmSendsActivatedEventAndAnswersFalseWhenItCannot(CapturedOutput output) throws Exception {
	long id = stored("Confirmed").getId();

	// A successful confirmation is answered with the plain text true in the body.
	mvc.perform(post("/customers/" + id + "/confirmation")).andExpect(content().string("true"));
	customerServiceJMS.read();

	assertThat(output.getOut()).contains("<eventType>CUSTOMER_ACTIVATED</eventType>", "<state>ACTIVATED</state>");

	mvc.perform(post("/customers/999999/confirmation")).andExpect(status().isNotFound());
	// From here on send fails, so confirming a known customer must answer false rather than an
	// error status.
	doThrow(new UncategorizedJmsException("broker down")).when(customerServiceJMS).send(anyString(), anyString());
	mvc.perform(post("/customers/" + id + "/confirmation")).andExpect(content().string("false"));
    }

    @Test
    void findByLastNameReturnsOnlyThatLastName() {
	// Miller and Smith are stored only in this test, so exactly two Millers may be found.
	stored("Miller");
	stored("Miller");
	stored("Smith");

	assertThat(customerRepository.findByLastName("Miller")).hasSize(2).allMatch(c -> c.getLastName().equals("Miller"));
    }

    @Test
    void syncEventReadsBackEqualAndFromValueTakesOnlyConstantNames() {
	SyncPartner partner = new SyncPartner();
	partner.setPartnerID(7);
	partner.setLastName("Miller");
	partner.setEventTimestamp(new Date());
	partner.setCurrentState(ETBusinessPartnerState.ACTIVATED);
	partner.setSalutation(ETSalutation.SIR);
	partner.setEmailAddress("miller@example.org");
	// Adds two permissions, EMAIL and LETTER for topic SERVICE, through the list that
	// getPermission returns.
	for (ETCommunicationChannel channel : new ETCommunicationChannel[] { ETCommunicationChannel.EMAIL, ETCommunicationChannel.LETTER }) {
	    SyncPermission permission = new SyncPermission();
	    permission.setCommunicationChannel(channel);
	    permission.setTopicGroup(ETTopicGroup.SERVICE);
	    permission.setValue(true);
	    partner.getPermission().add(permission);
	}
	SyncEvent event = new SyncEvent();
	event.setEventType(ETChangeMark.NEW_OR_UPDATE);
	event.setPartner(partner);

	// Marshals with XmlUtils and unmarshals again; equality shows that the partner, the timestamp
	// and both permissions survive the XML.
	assertEquals(event, JAXB.unmarshal(new StringReader(xmlUtils.convertToXml(event)), SyncEvent.class));
	// fromValue takes the exact constant name, so the mixed-case Sir must be refused.
	assertEquals(ETChangeMark.CANCEL, ETChangeMark.fromValue("CANCEL"));
	assertThrows(IllegalArgumentException.class, () -> ETSalutation.fromValue("Sir"));
    }

}
