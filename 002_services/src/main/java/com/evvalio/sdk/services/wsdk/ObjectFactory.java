/*
 * Registry that lets JAXB create the two wrapper beans of the WSDK available operation and wrap
 * them as the global available and availableResponse elements of the services namespace.
 */
package com.evvalio.sdk.services.wsdk;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These names match the wrapper local names and namespace declared on WSDK.available; changing
     * one side alone breaks the binding.
     */
    private final static QName _Available_QNAME = new QName(
            "http://services.sdk.evvalio.com/", "available");
    private final static QName _AvailableResponse_QNAME = new QName(
            "http://services.sdk.evvalio.com/", "availableResponse");

    public ObjectFactory() {
    }

    public AvailableResponse createAvailableResponse() {
        return new AvailableResponse();
    }

    public Available createAvailable() {
        return new Available();
    }

    @XmlElementDecl(namespace = "http://services.sdk.evvalio.com/", name = "available")
    public JAXBElement<Available> createAvailable(Available value) {
        // A null scope makes JAXBElement treat the declaration as global.
        return new JAXBElement<>(_Available_QNAME, Available.class, null, value);
    }

    @XmlElementDecl(namespace = "http://services.sdk.evvalio.com/", name = "availableResponse")
    public JAXBElement<AvailableResponse> createAvailableResponse(
            AvailableResponse value) {
        return new JAXBElement<>(_AvailableResponse_QNAME,
                AvailableResponse.class, null, value);
    }

}
