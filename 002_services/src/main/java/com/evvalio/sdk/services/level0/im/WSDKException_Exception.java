/*
 * Exception that JAX-WS maps to the WSDKException fault through @WebFault. It pairs a message and
 * optional cause with the fault bean.
 */
package com.evvalio.sdk.services.level0.im;

import javax.xml.ws.WebFault;

@WebFault(name = "WSDKException", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WSDKException_Exception
    extends com.evvalio.awf.services.WSDKException
{

	public static final long serialVersionUID = 20100322212303L;
	/**
	 * Set only by the two constructors that take a WSDKException.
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
     * Returns null when one of the first three constructors was used, since they never set the
     * fault bean.
     */
    public WSDKException getFaultInfo() {
        return wsdkException;
    }

}
