/*
 * Holds one permission value for a pair of communication channel and topic group, and can also be
 * marshalled alone as a permission root element.
 */
package de.elderex.ccs.transport.sync;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
@XmlRootElement(name = "permission")
public class SyncPermission {

    @XmlElement(required = true)
    private ETCommunicationChannel communicationChannel;

    @XmlElement(required = true)
    private ETTopicGroup topicGroup;

    /**
     * This is a primitive boolean, so it is false until set.
     */
    @XmlElement(required = true)
    private boolean value;

    /**
     * Unmapped child elements land here; it has no initial value, so it may be null.
     */
    @XmlAnyElement
    private List<Element> any;

}
