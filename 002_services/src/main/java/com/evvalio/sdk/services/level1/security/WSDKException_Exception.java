/*
 * Exception type JAX-WS raises when a Security operation returns a WSDKException SOAP fault. It
 * extends com.evvalio.awf.services.WSDKException for message and cause, and keeps the fault detail
 * bean, which getFaultInfo returns.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {

	public static final long serialVersionUID = 20100322212316L;

	/**
	 * Stays null when built through the first three constructors, so getFaultInfo can return null.
	 */
	private WSDKException wsdkException;

	public WSDKException_Exception() {
	}

	public WSDKException_Exception(java.lang.String message) {
		super(message);
	}

	public WSDKException_Exception(java.lang.String message, java.lang.Throwable cause) {
		super(message, cause);
	}

	public WSDKException_Exception(java.lang.String message, com.evvalio.sdk.services.level1.security.WSDKException wsdkException) {
		super(message);
		this.wsdkException = wsdkException;
	}

	public WSDKException_Exception(java.lang.String message, com.evvalio.sdk.services.level1.security.WSDKException wsdkException, java.lang.Throwable cause) {
		super(message, cause);
		this.wsdkException = wsdkException;
	}

	public com.evvalio.sdk.services.level1.security.WSDKException getFaultInfo() {
		return this.wsdkException;
	}

}
