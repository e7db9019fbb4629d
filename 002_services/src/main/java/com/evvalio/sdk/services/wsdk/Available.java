/*
 * Empty request bean for the available operation, which sends an element with no children.
 */
package com.evvalio.sdk.services.wsdk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "available")
public class Available {

}
