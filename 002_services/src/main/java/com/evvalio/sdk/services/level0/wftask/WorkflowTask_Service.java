/*
 * Builds JAX-WS client proxies that implement WorkflowTask. The no-argument constructor uses a
 * WSDL location fixed when the class loads, and the other constructors take a location supplied by
 * the caller. After construction, getWorkflowTaskPort hands back the proxy through which the
 * interface's remote calls are made.
 */
package com.evvalio.sdk.services.level0.wftask;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WorkflowTask", 
                  wsdlLocation = "http://localhost:8088/services/WorkflowTaskService?wsdl",
                  targetNamespace = "http://level0.services.sdk.evvalio.com/") 
public class WorkflowTask_Service extends Service {

    /**
     * Stays null if the built-in address fails to parse.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Service QName; it must match the service element in the WSDL.
     */
    public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "WorkflowTask");
    public final static QName WorkflowTaskPort = new QName("http://level0.services.sdk.evvalio.com/", "WorkflowTaskPort");
    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8088/services/WorkflowTaskService?wsdl");
        } catch (MalformedURLException e) {
            // The failure is only printed, so class loading still succeeds.
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/WorkflowTaskService?wsdl");
        }
        // Assigned after the try, so the final field is set on both paths.
        WSDL_LOCATION = url;
    }

    public WorkflowTask_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public WorkflowTask_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the built-in WSDL location and the default service name.
     */
    public WorkflowTask_Service() {
        super(WSDL_LOCATION, SERVICE);
    }
    

    /**
     * 
     * @return
     *     returns WorkflowTask
     */
    @WebEndpoint(name = "WorkflowTaskPort")
    public WorkflowTask getWorkflowTaskPort() {
        return super.getPort(WorkflowTaskPort, WorkflowTask.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WorkflowTask
     */
    @WebEndpoint(name = "WorkflowTaskPort")
    public WorkflowTask getWorkflowTaskPort(WebServiceFeature... features) {
        // The features configure only this proxy, and any feature left out keeps its default.
        return super.getPort(WorkflowTaskPort, WorkflowTask.class, features);
    }

}
