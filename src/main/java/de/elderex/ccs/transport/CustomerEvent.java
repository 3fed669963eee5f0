/*
 * JAXB root element customerEvent mapped by field; event and partner are required child elements,
 * and any collects extra unmapped elements as DOM nodes. Lombok supplies the accessors.
 */
package de.elderex.ccs.transport;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

import org.w3c.dom.Element;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "customerEvent")
public class CustomerEvent {

    @XmlElement(required = true)
    private Event event;

    @XmlElement(required = true)
    private Partner partner;

    @XmlAnyElement
    private List<Element> any;

}
