/*
 * Checked exception that JAX-WS raises on the client when a Session call returns a fault whose
 * detail is a WSDKException element. It extends the WSDKException class of another package and
 * holds the decoded detail bean that getFaultInfo returns.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {
    /**
     * Stays null when one of the first three constructors is used, so getFaultInfo can return
     * null.
     */
    private WSDKException wsdkException;

    public static final long serialVersionUID = 20120618140810L;

    public WSDKException_Exception() {
        super();
    }

    public WSDKException_Exception(String message) {
        super(message);
    }

    public WSDKException_Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public WSDKException_Exception(String message,WSDKException wsdkException) {
        super(message);
        this.wsdkException = wsdkException;
    }

    public WSDKException_Exception(String message,WSDKException wsdkException, Throwable cause) {
        super(message, cause);
        this.wsdkException = wsdkException;
    }

    public WSDKException getFaultInfo() {
        return this.wsdkException;
    }

}
