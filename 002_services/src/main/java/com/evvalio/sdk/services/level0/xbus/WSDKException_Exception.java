/*
 * Wraps the WSDKException fault bean in an exception that the XBus methods declare, so fault
 * detail sent by the service arrives as a thrown exception whose bean can be read back through
 * getFaultInfo.
 */
package com.evvalio.sdk.services.level0.xbus;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {

	public static final long serialVersionUID = 20100324171628L;
	private WSDKException wsdkException;

	public WSDKException_Exception() {
		super();
	}

	public WSDKException_Exception(String message) {
		super(message);
	}

	public WSDKException_Exception(String message, Throwable cause) {
		super(message, cause);
	}

	public WSDKException_Exception(String message, WSDKException wsdkException) {
		super(message);
		this.wsdkException = wsdkException;
	}

	public WSDKException_Exception(String message, WSDKException wsdkException, Throwable cause) {
		super(message, cause);
		this.wsdkException = wsdkException;
	}

	/**
	 * Returns null when the exception was built by one of the three constructors that take no
	 * WSDKException bean.
	 */
	public WSDKException getFaultInfo() {
		return this.wsdkException;
	}
}
