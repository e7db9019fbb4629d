/*
 * Exception mapped by @WebFault to the SOAP fault named WSDKException. It carries the fault's
 * detail object next to the message and cause, which the superclass keeps. The constructors that
 * take no detail argument leave that field null, so getFaultInfo returns null for exceptions built
 * through them.
 */
package com.evvalio.sdk.services.level0.org;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {

    /**
     * Fixed serial version. Changing it stops instances serialized with the old value from
     * deserializing.
     */
    public static final long serialVersionUID = 20110915132623L;

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.evvalio.sdk.services.level0.org.WSDKException wsdkException;

    public WSDKException_Exception() {
        super();
    }
    
    public WSDKException_Exception(String message) {
        super(message);
    }
    
    public WSDKException_Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public WSDKException_Exception(String message, com.evvalio.sdk.services.level0.org.WSDKException wsdkException) {
        super(message);
        this.wsdkException = wsdkException;
    }

    public WSDKException_Exception(String message, com.evvalio.sdk.services.level0.org.WSDKException wsdkException, Throwable cause) {
        super(message, cause);
        this.wsdkException = wsdkException;
    }

    public com.evvalio.sdk.services.level0.org.WSDKException getFaultInfo() {
        return wsdkException;
    }

}
