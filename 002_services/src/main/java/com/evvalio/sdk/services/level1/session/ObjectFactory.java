/*
 * Registry that JAXB consults to create the request and response beans of the Session operations;
 * Session lists it in XmlSeeAlso, so a context built for that interface knows every wrapper type.
 * Each no-argument create method just returns a new instance, and only WSDKException also gets an
 * element declaration, used to wrap fault details as a top-level element.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Uses the service namespace, so this element matches the WebFault name and namespace on
     * WSDKException_Exception.
     */
    private static final QName _WSDKException_QNAME = new QName(
            "http://level1.services.sdk.evvalio.com/", "WSDKException");

    public ObjectFactory() {
    }

    public CreateSession1Response createCreateSession1Response() {
        return new CreateSession1Response();
    }

    public RefreshSessionResponse createRefreshSessionResponse() {
        return new RefreshSessionResponse();
    }

    public CreateSession2 createCreateSession2() {
        return new CreateSession2();
    }

    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    public WSDKException createWSDKException() {
        return new WSDKException();
    }

    public RefreshSession createRefreshSession() {
        return new RefreshSession();
    }

    public CreateSession1 createCreateSession1() {
        return new CreateSession1();
    }

    public CheckSessionResponse createCheckSessionResponse() {
        return new CheckSessionResponse();
    }

    public CreateSession2Response createCreateSession2Response() {
        return new CreateSession2Response();
    }

    public CheckSession createCheckSession() {
        return new CheckSession();
    }

    public Close createClose() {
        return new Close();
    }

    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        // A null scope makes JAXBElement treat the declaration as global.
        return new JAXBElement<>(_WSDKException_QNAME, WSDKException.class, null, value);
    }

}
