/*
 * Creates JAX-WS proxies for the TaskWorklist interface. A default WSDL location is resolved once
 * when the class loads, and the no-argument constructor uses it. The other constructors take the
 * caller's WSDL URL and, optionally, a service name. getTaskWorklistPort asks the underlying
 * Service for a proxy bound to the TaskWorklistPort port.
 */
package com.evvalio.sdk.services.level0.worklist;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "TaskWorklist", targetNamespace = "http://level0.services.sdk.evvalio.com/", wsdlLocation = "http://localhost:8088/services/TaskWorklist?wsdl")
public class TaskWorklist_Service
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "TaskWorklist");
    public final static QName TaskWorklistPort = new QName("http://level0.services.sdk.evvalio.com/", "TaskWorklistPort");
    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8088/services/TaskWorklist?wsdl");
        } catch (MalformedURLException e) {
            // The failure is only reported on standard error, so class loading goes on and
            // WSDL_LOCATION is left null.
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/TaskWorklist?wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Pairs the given WSDL with SERVICE, so that WSDL must declare a service with this name and
     * namespace.
     */
    public TaskWorklist_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public TaskWorklist_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public TaskWorklist_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns TaskWorklist
     */
    @WebEndpoint(name = "TaskWorklistPort")
    public TaskWorklist getTaskWorklistPort() {
        return super.getPort(TaskWorklistPort, TaskWorklist.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns TaskWorklist
     */
    @WebEndpoint(name = "TaskWorklistPort")
    public TaskWorklist getTaskWorklistPort(WebServiceFeature... features) {
        return super.getPort(TaskWorklistPort, TaskWorklist.class, features);
    }

}
