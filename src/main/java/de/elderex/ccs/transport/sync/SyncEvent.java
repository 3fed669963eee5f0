/*
 * Defines the syncEvent XML root, which pairs a required change type with the partner it concerns;
 * Lombok generates accessors, equals, hashCode and toString.
 */
package de.elderex.ccs.transport.sync;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.w3c.dom.Element;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "syncEvent")
public class SyncEvent {

    @XmlElement(required = true)
    private ETChangeMark eventType;

    @XmlElement(required = true)
    private SyncPartner partner;

    /**
     * Collects unmapped child elements as DOM nodes; it has no initial value, so callers should
     * expect null.
     */
    @XmlAnyElement
    private List<Element> any;

}
