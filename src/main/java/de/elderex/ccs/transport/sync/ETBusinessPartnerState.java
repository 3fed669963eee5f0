/*
 * Lists business partner lifecycle states, which are written to and read from XML by their
 * constant name.
 */
package de.elderex.ccs.transport.sync;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum ETBusinessPartnerState {
    CREATED, ACTIVATED, IN_DISTRIBUTION, DEACTIVATED;

    public String value() {
        return name();
    }

    /**
     * Unknown or differently cased text throws IllegalArgumentException through valueOf.
     */
    public static ETBusinessPartnerState fromValue(String v) {
        return valueOf(v);
    }
}
