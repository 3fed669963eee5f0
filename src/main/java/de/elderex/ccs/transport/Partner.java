package de.elderex.ccs.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}oId"/>
 *         &lt;element ref="{}partnerId"/>
 *         &lt;element ref="{}state"/>
 *         &lt;element ref="{}privateCustomer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "partner")
public class Partner {

    @XmlElement(required = true)
    private String oId;
    @XmlElement(required = true)
    private Integer partnerId;
    @XmlElement(required = true)
    private String state;
    @XmlElement()
    private PrivateCustomer privateCustomer;


}
