/*
 * Marks the kind of change a sync event carries, mapped to XML by exact constant name.
 */
package de.elderex.ccs.transport.sync;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum ETChangeMark {
    NEW, UPDATE, NEW_OR_UPDATE, CANCEL;

    public String value() {
        return name();
    }

    public static ETChangeMark fromValue(String v) {
        return valueOf(v);
    }
}
