/*
 * Client-side JAX-WS factory for the Session service: a constructor picks the WSDL and service
 * name, and getSessionPort then returns a proxy implementing Session that talks to the SessionPort
 * endpoint. The static block computes the default WSDL URL once at class load, before any
 * constructor can use it.
 */
package com.evvalio.sdk.services.level1.session;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "Session", wsdlLocation = "http://localhost:8088/services/SessionService?wsdl", targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class Session_Service extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName(
            "http://level1.services.sdk.evvalio.com/", "Session");
    public final static QName SessionPort = new QName(
            "http://level1.services.sdk.evvalio.com/", "SessionPort");
    static {
        URL url = null;
        try {
            url = new URL(
                    "http://localhost:8088/services/SessionService?wsdl");
        } catch (MalformedURLException e) {
            // A malformed default URL is only logged at INFO level; WSDL_LOCATION then stays null
            // and the no-argument constructor hands that null to Service.
            Logger.getLogger(Session_Service.class.getName()).log(
                    Level.INFO,
                    "Can not initialize the default wsdl from {0}",
                    "http://localhost:8088/services/SessionService?wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Keeps the default SERVICE name, so the WSDL given here has to declare a service with that
     * qualified name.
     */
    public Session_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public Session_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Reads the WSDL from the localhost default computed in the static block.
     */
    public Session_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    @WebEndpoint(name = "SessionPort")
    public Session getSessionPort() {
        return super.getPort(SessionPort, Session.class);
    }

    @WebEndpoint(name = "SessionPort")
    public Session getSessionPort(WebServiceFeature... features) {
        // The features are passed on to configure the proxy returned for SessionPort.
        return super.getPort(SessionPort, Session.class, features);
    }

}
