package com.evvalio.sdk.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Detail of the JwsEx SOAP fault, carried by level0.workflow.WSDKException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JwsEx")
public class JwsEx {

}
