/*
 * Builds the client-side service object for the XBus web service and hands out proxies that
 * implement the XBus interface. The no-argument constructor uses the default WSDL location fixed
 * when the class loads, while the other two take a caller-supplied location.
 */
package com.evvalio.sdk.services.level0.xbus;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "XBus", targetNamespace = "http://level0.services.sdk.evvalio.com/", wsdlLocation = "http://localhost:8088/services/XBusService?wsdl")
public class XBus_Service extends Service {

	public final static URL WSDL_LOCATION;
	public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "XBus");
	public final static QName XBusPort = new QName("http://level0.services.sdk.evvalio.com/", "XBusPort");
	static {
		URL url = null;
		try {
			url = new URL("http://localhost:8088/services/XBusService?wsdl");
		} catch (MalformedURLException e) {
			// If the URL cannot be built, only an error is printed, and WSDL_LOCATION is left null
			// instead of class loading failing.
			System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/XBusService?wsdl");
		}
		WSDL_LOCATION = url;
	}

	public XBus_Service(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public XBus_Service(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public XBus_Service() {
		super(WSDL_LOCATION, SERVICE);
	}

	/**
	 * 
	 * @return returns XBus
	 */
	@WebEndpoint(name = "XBusPort")
	public XBus getXBusPort() {
		// Both port getters bind the XBusPort port name to the XBus interface; the overload below
		// also applies the given features, leaving unlisted ones at their defaults.
		return super.getPort(XBusPort, XBus.class);
	}

	/**
	 * 
	 * @param features                 A list of {@link javax.xml.ws.WebServiceFeature}
	 *                                 to configure on the proxy. Supported features
	 *                                 not in the <code>features</code> parameter
	 *                                 will have their default values.
	 * @return returns XBus
	 */
	@WebEndpoint(name = "XBusPort")
	public XBus getXBusPort(WebServiceFeature... features) {
		return super.getPort(XBusPort, XBus.class, features);
	}

}
