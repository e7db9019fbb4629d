/*
 * Empty JAXB bean for the WSDKException fault detail, so that element carries no content.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSDKException")
public class WSDKException {

}
