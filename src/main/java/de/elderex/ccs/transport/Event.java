/*
 * JAXB-bound event, marshalled as an event root element straight from its fields rather than
 * through the Lombok getters.
 */
package de.elderex.ccs.transport;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "event")
public class Event {

    /**
     * required only shapes a generated schema; marshalling a null field simply leaves it out.
     */
    @XmlElement(required = true)
    private Date eventTimestamp;
    @XmlElement(required = true)
    private String eventType;
    @XmlElement(required = true)
    private String sourceSystem;
    @XmlElement(required = true)
    private String user;

}
