/*
 * JAX-WS client entry point for the IM service: it ties a WSDL location to the service QName and
 * hands out proxies for the IMPort port. The static block parses a default WSDL URL that only the
 * no-argument constructor uses. The other constructors take a location from the caller.
 */
package com.evvalio.sdk.services.level0.im;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IM", targetNamespace = "http://level0.services.sdk.evvalio.com/", wsdlLocation = "http://localhost:8088/services/IMService?wsdl")
public class IM_Service
    extends Service
{

    /**
     * Null if the default URL failed to parse; the no-argument constructor then passes null to
     * Service.
     */
    public final static URL WSDL_LOCATION;
    /**
     * The local parts of SERVICE and IMPort must equal the service and port names declared in the
     * WSDL.
     */
    public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "IM");
    public final static QName IMPort = new QName("http://level0.services.sdk.evvalio.com/", "IMPort");

    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8088/services/IMService?wsdl");
        } catch (MalformedURLException e) {
            // A failure is only logged, so class loading still succeeds and WSDL_LOCATION is left
            // null.
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/IMService?wsdl");
        }
        WSDL_LOCATION = url;
    }

    public IM_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public IM_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IM_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns IM
     */
    @WebEndpoint(name = "IMPort")
    public IM getIMPort() {
        // Returns a dynamic proxy whose IM methods turn into SOAP calls on the port named IMPort.
        return super.getPort(IMPort, IM.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IM
     */
    @WebEndpoint(name = "IMPort")
    public IM getIMPort(WebServiceFeature... features) {
        // The features apply only to this proxy, and features left out keep their defaults.
        return super.getPort(IMPort, IM.class, features);
    }

}
