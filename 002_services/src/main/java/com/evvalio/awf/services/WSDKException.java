package com.evvalio.awf.services;

/**
 * Base of every fault exception of the web services: each service's WSDKException_Exception
 * extends it, so a caller of JWS catches one type whatever the service.
 */
public class WSDKException extends Exception {

	private static final long serialVersionUID = 1L;

	public WSDKException() {
		super();
	}

	public WSDKException(String message) {
		super(message);
	}

	public WSDKException(String message, Throwable cause) {
		super(message, cause);
	}
}
