/*
 * JAXB bean for the WSDKException fault element; it has no fields, so it carries no data.
 */
package com.evvalio.sdk.services.level0.im;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSDKException")
public class WSDKException {


}
