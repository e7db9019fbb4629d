/*
 * Client-side JAX-WS factory for the WSDK service, built like Session_Service: the static block
 * fixes a default WSDL URL on localhost, the constructors pick the WSDL and service name, and
 * getWSDKPort returns a proxy implementing WSDK bound to WSDKPort.
 */
package com.evvalio.sdk.services.wsdk;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WSDK", wsdlLocation = "http://localhost:8088/services/wsdk?wsdl", targetNamespace = "http://services.sdk.evvalio.com/")
public class WSDK_Service extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName(
            "http://services.sdk.evvalio.com/", "WSDK");
    public final static QName WSDKPort = new QName(
            "http://services.sdk.evvalio.com/", "WSDKPort");
    static {
        URL url = null;
        try {
            url = new URL(
                    "http://localhost:8088/services/wsdk?wsdl");
        } catch (MalformedURLException e) {
            // A malformed URL goes to standard error rather than a logger, and WSDL_LOCATION is
            // then null.
            System.err
                    .println("Can not initialize the default wsdl from http://localhost:8088/services/wsdk?wsdl");
        }
        WSDL_LOCATION = url;
    }

    public WSDK_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WSDK_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Reads the WSDL from the localhost default set in the static block.
     */
    public WSDK_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    @WebEndpoint(name = "WSDKPort")
    public WSDK getWSDKPort() {
        return super.getPort(WSDKPort, WSDK.class);
    }

    @WebEndpoint(name = "WSDKPort")
    public WSDK getWSDKPort(WebServiceFeature... features) {
        // The features are passed on to configure the proxy returned for WSDKPort.
        return super.getPort(WSDKPort, WSDK.class, features);
    }

}
