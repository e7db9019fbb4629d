/*
 * Enumerates the client kinds as XML enumeration values, each constant holding the same string
 * that appears on the wire.
 */
package com.evvalio.sdk.services.level1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 客户端类型
 * 
 *
 */
@XmlType(name = "clientType")
@XmlEnum
public enum ClientType {

	@XmlEnumValue("tablet")
	tablet("tablet"),

	@XmlEnumValue("pc")
	pc("pc"),

	@XmlEnumValue("mobile")
	mobile("mobile");

	private final String value;

	ClientType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches the exact, case-sensitive string. An unmatched value or a null v falls through to an
	 * IllegalArgumentException whose message is v.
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
