/*
 * Lists the three client kinds a session can be opened for, each bound to the lowercase string
 * JAXB writes in XML; fromValue maps such a string back to its constant.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "clientType")
@XmlEnum
public enum ClientType {

    @XmlEnumValue("tablet")
    TABLET("tablet"),
    @XmlEnumValue("pc")
    PC("pc"),
    @XmlEnumValue("mobile")
    MOBILE("mobile");
    private final String value;

    private ClientType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive match, so "PC" or null falls
     * through to an IllegalArgumentException carrying the input.
     */
    public static ClientType fromValue(String v) {
        for (ClientType c : ClientType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
