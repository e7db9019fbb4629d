/*
 * A JAX-WS service factory for the BO endpoint. It resolves a WSDL location and then hands out
 * typed BO proxies bound to BOPort. The no-argument constructor uses the fixed local WSDL URL
 * built once in the static block, and the other constructors let callers point at another
 * deployment.
 */
package com.evvalio.sdk.services.level0.bo;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "BO", wsdlLocation = "http://localhost:8088/services/BOService?wsdl", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class BO_Service
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "BO");
    public final static QName BOPort = new QName("http://level0.services.sdk.evvalio.com/", "BOPort");
    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8088/services/BOService?wsdl");
        } catch (MalformedURLException e) {
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/BOService?wsdl");
        }
        WSDL_LOCATION = url;
    }

    public BO_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public BO_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public BO_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns BO
     */
    @WebEndpoint(name = "BOPort")
    public BO getBOPort() {
        return super.getPort(BOPort, BO.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns BO
     */
    @WebEndpoint(name = "BOPort")
    public BO getBOPort(WebServiceFeature... features) {
        // Features passed here apply to this one proxy, and features that are left out keep their
        // defaults.
        return super.getPort(BOPort, BO.class, features);
    }

}
