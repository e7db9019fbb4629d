/*
 * Carries a web-service fault as a checked exception, pairing a message and an optional cause with
 * the WSDKException fault bean taken from the fault detail.
 */
package com.evvalio.sdk.services.level1.metadata;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {

    public static final long serialVersionUID = 20100421140707L;
    
    /**
     * Stays null unless one of the two constructors taking a WSDKException is used.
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

    /**
     * JAX-WS reads the fault detail through this accessor. It returns null after any of the first
     * three constructors.
     */
    public WSDKException getFaultInfo() {
        return this.wsdkException;
    }
}
