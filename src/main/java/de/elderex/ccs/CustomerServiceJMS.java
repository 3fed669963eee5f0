package de.elderex.ccs;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import lombok.RequiredArgsConstructor;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jms.connection.SingleConnectionFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.stereotype.Service;

@Service
public class CustomerServiceJMS {

    private String activeMQUserName;

    private String activeMQPassword;

    private String activeMQURL;

    /**
     * Field initializers run before the constructor body, so this name is already set when the
     * constructor builds the destination.
     */
    private String syncName = "q1";

    private JmsTemplate template;

    private static final String HEADER_CHANNEL = "channel";

    public CustomerServiceJMS(@Value("${spring.activemq.user:#{null}}") String activeMQUserName,
	    @Value("${spring.activemq.password:#{null}}") String activeMQPassword,
	    @Value("${spring.activemq.broker-url:tcp://localhost:61616}") String activeMQURL) {
	this.activeMQUserName = activeMQUserName;
	this.activeMQPassword = activeMQPassword;
	this.activeMQURL = activeMQURL;
	ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory(
		activeMQUserName, activeMQPassword, activeMQURL);
	// SingleConnectionFactory hands every template operation the same shared connection instead of
	// opening one per send.
	SingleConnectionFactory singleConnectionFactory = new SingleConnectionFactory(activeMQConnectionFactory);

	ActiveMQQueue syncQueue = new ActiveMQQueue(syncName);
	template = new JmsTemplate(singleConnectionFactory);

	template.setDefaultDestination(syncQueue);
	template.setDeliveryMode(DeliveryMode.PERSISTENT);
	template.setPubSubDomain(true);

    }

    public void send(String xmlMessage, String channelType) {
	EventMessageCreator messageCreator = new EventMessageCreator(xmlMessage, channelType);
	template.send(messageCreator);
    }

    public void read() {
	try {
	    // JmsTemplate waits indefinitely by default; a null result on timeout falls to the else
	    // branch.
	    Message message = template.receive();
	    if (message instanceof TextMessage) {
		TextMessage textMessage = (TextMessage) message;
		String text = textMessage.getText();
		System.out.println("*****Received: " + text);
	    } else {
		System.out.println("*****Received obj: " + message);
	    }

	} catch (JMSException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Lombok generates a constructor taking xml then channel, matching the call in send.
     */
    @RequiredArgsConstructor
    class EventMessageCreator implements MessageCreator {
	private final String xml;
	private final String channel;

	@Override
	public Message createMessage(Session session) throws JMSException {
	    TextMessage message = session.createTextMessage(xml);
	    message.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
	    // Receivers can tell channels apart by this string property, e.g. "anonymous" from the
	    // controller.
	    message.setStringProperty(HEADER_CHANNEL, channel);

	    return message;
	}

    }

}
