/*
 * Carries a WSDKException fault bean inside a Java exception, which @WebFault maps to the
 * WSDKException element in the level0 namespace; getFaultInfo hands back whichever bean the
 * constructor received.
 */
package com.evvalio.sdk.services.level0.wftask;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WSDKException_Exception extends com.evvalio.awf.services.WSDKException {

    public static final long serialVersionUID = 20110503140606L;

    /**
     * Fault detail; stays null when one of the three constructors without a WSDKException argument
     * is used.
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
     * @return returns fault information about the exception in the
     *         {@link WSDKException}.
     */
    public WSDKException getFaultInfo() {
        // May return null, as noted for the field.
        return wsdkException;
    }

}
