/*
 * Checked exception that a TaskWorklist proxy throws for a WSDKException SOAP fault. It keeps the
 * fault's detail bean alongside the usual message and cause.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.ws.WebFault;

/**
 * The name and namespace must match the fault element in the service contract, or the fault will
 * not map to this class.
 */
@WebFault(name = "WSDKException", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class WSDKException_Exception
    extends com.evvalio.awf.services.WSDKException
{
    public static final long serialVersionUID = 20110324170659L;

	/**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private WSDKException wsdkException;

    /**
     * This constructor leaves the detail bean null, as do the message-only and message-and-cause
     * constructors, so getFaultInfo can return null.
     */
    public WSDKException_Exception() {
    }

    public WSDKException_Exception(String message) {
        super(message);
    }

    public WSDKException_Exception(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 
     * @param message
     * @param wsdkException
     */
    public WSDKException_Exception(String message, WSDKException wsdkException) {
        super(message);
        this.wsdkException = wsdkException;
    }

    /**
     * 
     * @param message
     * @param wsdkException
     * @param cause
     */
    public WSDKException_Exception(String message, WSDKException wsdkException, Throwable cause) {
        super(message, cause);
        this.wsdkException = wsdkException;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.evvalio.sdk.services.level0.worklist.WSDKException
     */
    public WSDKException getFaultInfo() {
        return wsdkException;
    }

}
