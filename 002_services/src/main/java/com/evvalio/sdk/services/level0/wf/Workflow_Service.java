/*
 * JAX-WS client factory for the Workflow interface: it binds the Workflow service name to a WSDL
 * URL, either the built-in localhost default or one the caller passes, and returns typed proxies
 * for the WorkflowPort endpoint.
 */
package com.evvalio.sdk.services.level0.wf;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "Workflow",
        wsdlLocation = "http://localhost:8088/services/WorkflowService?wsdl",
        targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class Workflow_Service extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://level0.services.sdk.evvalio.com/", "Workflow");
    public final static QName WorkflowPort = new QName("http://level0.services.sdk.evvalio.com/", "WorkflowPort");
    static {
        URL url = null;
        try {
            url = new URL("http://localhost:8088/services/WorkflowService?wsdl");
        } catch (MalformedURLException e) {
            System.err.println("Can not initialize the default wsdl from http://localhost:8088/services/WorkflowService?wsdl");
        }
        // A parse failure only prints to stderr and leaves WSDL_LOCATION null, which the
        // no-argument constructor then passes on.
        WSDL_LOCATION = url;
    }

    public Workflow_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public Workflow_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Workflow_Service() {
        super(WSDL_LOCATION, SERVICE);
    }

    @WebEndpoint(name = "WorkflowPort")
    public Workflow getWorkflowPort() {
        // Returns a proxy whose method calls become SOAP requests to WorkflowPort.
        return super.getPort(WorkflowPort, Workflow.class);
    }

    @WebEndpoint(name = "WorkflowPort")
    public Workflow getWorkflowPort(WebServiceFeature... features) {
        return super.getPort(WorkflowPort, Workflow.class, features);
    }

}
