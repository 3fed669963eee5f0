/*
 * JAXB-bound customer record, marshalled as a privateCustomer root element straight from its
 * fields rather than through the getters.
 */
package de.elderex.ccs.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "privateCustomer")
public class PrivateCustomer {

    /**
     * required only affects a generated schema; a null field is just omitted when marshalled.
     */
    @XmlElement(required = true)
    private String email;
    @XmlElement(required = true)
    private String firstName;
    @XmlElement(required = true)
    private String lastName;
    @XmlElement(required = true)
    private String salutation;

}
