/*
 * JAXB binding for the removeUserMap root element, which carries a single int mapId.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mapId" })
@XmlRootElement(name = "removeUserMap")
public class RemoveUserMap {

	// Defaults to 0 and is always marshalled, because a primitive cannot be null.
	protected int mapId;

	public int getMapId() {
		return this.mapId;
	}

	public void setMapId(int value) {
		this.mapId = value;
	}
}
