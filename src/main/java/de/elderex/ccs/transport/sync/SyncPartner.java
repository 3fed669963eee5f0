/*
 * Holds the partner payload inside a sync event: identity, state, contact data and a list of
 * channel permissions, with unknown XML kept as raw elements.
 */
package de.elderex.ccs.transport.sync;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
public class SyncPartner {

    /**
     * This is a primitive long, so an absent value reads as 0, not null.
     */
    @XmlElement(required = true)
    private long partnerID;

    private String lastName;

    /**
     * Marshalled as xs:dateTime.
     */
    @XmlSchemaType(name = "dateTime")
    private Date eventTimestamp;

    private ETBusinessPartnerState currentState;

    private ETSalutation salutation;

    private String emailAddress;

    /**
     * Each entry becomes a repeated permission element; the list starts empty, not null.
     */
    private List<SyncPermission> permission = new ArrayList<SyncPermission>();

    @XmlAnyElement
    private List<Element> any = new ArrayList<Element>();

}
