/*
 * Service endpoint interface with one no-argument operation, available, which a JAX-WS proxy sends
 * as an empty available element and answers from availableResponse/return.
 */
package com.evvalio.sdk.services.wsdk;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://services.sdk.evvalio.com/", name = "WSDK")
@XmlSeeAlso({ ObjectFactory.class })
public interface WSDK {

    // No fault is declared, so a server fault reaches the caller as an unchecked runtime exception
    // rather than as false.
    @WebMethod
    @ResponseWrapper(localName = "availableResponse", targetNamespace = "http://services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.wsdk.AvailableResponse")
    @RequestWrapper(localName = "available", targetNamespace = "http://services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.wsdk.Available")
    @WebResult(name = "return", targetNamespace = "")
    public boolean available();

}
