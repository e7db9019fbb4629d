/*
 * Carries a workflow service fault as a Java exception: the WebFault annotation ties it to the
 * WSDKException element, and the optional bean passed to the constructors is returned by
 * getFaultInfo.
 */
package com.evvalio.sdk.services.level0.wf;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://workflow.level0.services.sdk.evvalio.com/")
public class WSDKException_Exception
    extends
    com.evvalio.awf.services.WSDKException {
    
    public static final long serialVersionUID = 20120530091421L;
    
    /**
     * Stays null when one of the first three constructors is used, so getFaultInfo can return
     * null.
     */
    private WSDKException wsdkException;
    
    public WSDKException_Exception() {
        super();
    }
    
    public WSDKException_Exception(String message) {
        super(message);
    }
    
    public WSDKException_Exception(String message, Throwable cause) {
        super(message, cause);
    }
    
    public WSDKException_Exception(String message, WSDKException wsdkException) {
        super(message);
        this.wsdkException = wsdkException;
    }
    
    public WSDKException_Exception(String message, WSDKException wsdkException, Throwable cause) {
        super(message, cause);
        this.wsdkException = wsdkException;
    }
    
    public WSDKException getFaultInfo() {
        return wsdkException;
    }
    
}
