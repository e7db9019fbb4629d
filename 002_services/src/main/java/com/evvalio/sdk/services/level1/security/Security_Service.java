/*
 * JAX-WS client factory for the Security service: a static block builds the default WSDL URL once
 * at class load, the constructors bind a Service to a WSDL location and service QName, and
 * getSecurityPort returns a Security proxy for the SecurityPort endpoint.
 */
package com.evvalio.sdk.services.level1.security;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "Security", wsdlLocation = "http://localhost:8088/services/SecurityService?wsdl", targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class Security_Service extends Service {

	public final static URL WSDL_LOCATION;

	public final static QName SERVICE = new QName("http://level1.services.sdk.evvalio.com/", "Security");
	public final static QName SecurityPort = new QName("http://level1.services.sdk.evvalio.com/", "SecurityPort");
	static {
		// A malformed URL only logs to stderr and leaves WSDL_LOCATION null, so the no-argument
		// constructor then hands Service a null WSDL location.
		URL url = null;
		try {
			url = new URL("http://localhost:8088/services/SecurityService?wsdl");
		} catch (MalformedURLException e) {
			System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/SecurityService?wsdl");
		}
		WSDL_LOCATION = url;
	}

	/**
	 * Use these constructors to point the client at another WSDL instead of the built-in default.
	 */
	public Security_Service(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public Security_Service(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public Security_Service() {
		super(WSDL_LOCATION, SERVICE);
	}

	@WebEndpoint(name = "SecurityPort")
	public Security getSecurityPort() {
		// Asks Service for a proxy on the SecurityPort QName typed as Security; the varargs
		// overload passes WebServiceFeature settings through.
		return super.getPort(SecurityPort, Security.class);
	}

	@WebEndpoint(name = "SecurityPort")
	public Security getSecurityPort(WebServiceFeature... features) {
		return super.getPort(SecurityPort, Security.class, features);
	}

}
