/*
 * Builds JAX-WS client proxies for the MetaData port from a WSDL document. By default it uses a
 * fixed WSDL address that is resolved once when the class loads. To target a different server,
 * pass another URL to a constructor before calling getMetaDataPort.
 */
package com.evvalio.sdk.services.level1.metadata;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "MetaData", 
                  wsdlLocation = "http://localhost:8088/services/MetaDataService?wsdl",
                  targetNamespace = "http://level1.services.sdk.evvalio.com/") 
public class MetaData_Service extends Service {

    /**
     * Null when the fixed address fails to parse, in which case the no-argument constructor passes
     * null on to Service.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://level1.services.sdk.evvalio.com/", "MetaData");
    public final static QName MetaDataPort = new QName("http://level1.services.sdk.evvalio.com/", "MetaDataPort");
    static {
        URL url = null;
        try {
            // Parsing happens in the static block because the URL constructor throws a checked
            // exception, which a field initializer cannot catch.
            url = new URL("http://localhost:8088/services/MetaDataService?wsdl");
        } catch (MalformedURLException e) {
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/MetaDataService?wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the default SERVICE name, so the WSDL at wsdlLocation must declare a service with that
     * qualified name.
     */
    public MetaData_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public MetaData_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public MetaData_Service() {
        super(WSDL_LOCATION, SERVICE);
    }
    

    /**
     *
     * @return
     *     returns MetaData
     */
    @WebEndpoint(name = "MetaDataPort")
    public MetaData getMetaDataPort() {
        // Each call asks Service for a proxy bound to the MetaDataPort endpoint and typed as
        // MetaData.
        return super.getPort(MetaDataPort, MetaData.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns MetaData
     */
    @WebEndpoint(name = "MetaDataPort")
    public MetaData getMetaDataPort(WebServiceFeature... features) {
        return super.getPort(MetaDataPort, MetaData.class, features);
    }

}
