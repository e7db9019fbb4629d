/*
 * JAX-WS throws this exception when a reply holds the WSDKException fault, which @WebFault matches
 * by element name and namespace. It extends the WSDKException type in com.evvalio.awf.services and
 * keeps the fault detail bean, which getFaultInfo returns. Constructors that take no bean leave it
 * null, so callers of getFaultInfo must allow for null.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {

	public static final long serialVersionUID = 20100406090728L;

	private com.evvalio.sdk.services.level0.bo.WSDKException wsdkException;

	public WSDKException_Exception() {
		super();
	}

	public WSDKException_Exception(String message) {
		super(message);
	}

	public WSDKException_Exception(String message, Throwable cause) {
		super(message, cause);
	}

	public WSDKException_Exception(String message, com.evvalio.sdk.services.level0.bo.WSDKException wsdkException) {
		super(message);
		this.wsdkException = wsdkException;
	}

	public WSDKException_Exception(String message, com.evvalio.sdk.services.level0.bo.WSDKException wsdkException,
			Throwable cause) {
		super(message, cause);
		this.wsdkException = wsdkException;
	}

	public com.evvalio.sdk.services.level0.bo.WSDKException getFaultInfo() {
		return wsdkException;
	}
}
