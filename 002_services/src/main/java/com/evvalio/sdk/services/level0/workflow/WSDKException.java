/*
 * JAX-WS fault for this package that extends the like-named class from com.evvalio.awf.services
 * and can carry a JwsEx fault bean.
 */
package com.evvalio.sdk.services.level0.workflow;

import com.evvalio.sdk.services.JwsEx;

import javax.xml.ws.WebFault;

@WebFault(name = "JwsEx", targetNamespace = "http://services.sdk.evvalio.com/")
public class WSDKException extends com.evvalio.awf.services.WSDKException {

	private JwsEx jwsEx;

	public WSDKException() {
		super();
	}

	public WSDKException(String message) {
		super(message);
	}

	public WSDKException(String message, Throwable cause) {
		super(message, cause);
	}

	public WSDKException(String message, JwsEx jwsEx) {
		super(message);
		this.jwsEx = jwsEx;
	}

	public WSDKException(String message, JwsEx jwsEx, Throwable cause) {
		super(message, cause);
		this.jwsEx = jwsEx;
	}

	/**
	 * Returns null when one of the first three constructors was used, since only the two taking a
	 * JwsEx set it.
	 */
	public JwsEx getFaultInfo() {
		return this.jwsEx;
	}
}
