/*
 * Salutation forms for a partner, converted to and from XML text by exact constant name.
 */
package de.elderex.ccs.transport.sync;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum ETSalutation {
    SIR, MADAME, FAMILY, COMPANY, NEUTRAL;

    public String value() {
        return name();
    }

    public static ETSalutation fromValue(String v) {
        return valueOf(v);
    }
}
