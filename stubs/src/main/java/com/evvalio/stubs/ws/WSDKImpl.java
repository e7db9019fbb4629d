/*
 * Stand-in for the platform's web services: the WSDK service of the replacement SOAP server,
 * which tells a caller that a web-service server of the platform answers at this address.
 */
package com.evvalio.stubs.ws;

import com.evvalio.sdk.services.wsdk.WSDK;

import javax.jws.WebService;

@WebService(endpointInterface = "com.evvalio.sdk.services.wsdk.WSDK", serviceName = "WSDK",
		portName = "WSDKPort", targetNamespace = "http://services.sdk.evvalio.com/")
public class WSDKImpl implements WSDK {

	/** Answering at all is the answer: whoever reaches this operation reaches the server. */
	public boolean available() {
		return true;
	}
}
