/*
 * Builds client proxies for a SOAP web service through JAX-WS. The static block parses the default
 * WSDL address once, when the class loads. The constructors hand a WSDL location and a service
 * QName to javax.xml.ws.Service, which reads that WSDL. getORG then asks that Service for a proxy
 * bound to the ORG port, optionally with WebServiceFeature settings, so a caller constructs an
 * instance first and then calls getORG.
 */
package com.evvalio.sdk.services.level0.org;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ORG", 
                  wsdlLocation = "http://localhost:8088/services/ORGService?wsdl",
                  targetNamespace = "http://level0.services.sdk.evvalio.com/") 
public class ORG_Service extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "ORG");
    public final static QName ORG = new QName("http://level0.services.sdk.evvalio.com/", "ORG");
    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8088/services/ORGService?wsdl");
        } catch (MalformedURLException e) {
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/ORGService?wsdl");
        }
        // When the address fails to parse, the error is printed and url stays null. WSDL_LOCATION
        // is then null, and the no-argument constructor passes null on to Service.
        WSDL_LOCATION = url;
    }

    public ORG_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ORG_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ORG_Service() {
        super(WSDL_LOCATION, SERVICE);
    }
    

    /**
     *
     * @return
     *     returns ORG
     */
    @WebEndpoint(name = "ORG")
    public ORG getORG() {
        return super.getPort(ORG, ORG.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ORG
     */
    @WebEndpoint(name = "ORG")
    public ORG getORG(WebServiceFeature... features) {
        return super.getPort(ORG, ORG.class, features);
    }

}
