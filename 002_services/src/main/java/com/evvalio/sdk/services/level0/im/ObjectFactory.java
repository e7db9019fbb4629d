/*
 * JAXB registry for the IM wrapper and fault beans. No-argument factories build empty instances of
 * each bean, and the @XmlElementDecl methods wrap a bean in a JAXBElement under its global element
 * name. JAXB reads this class through @XmlSeeAlso on IM. That links each element name here, for
 * example sendMail, to the bean of the same @XmlType name.
 */
package com.evvalio.sdk.services.level0.im;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Each local part must equal the localName in IM's RequestWrapper or ResponseWrapper
     * annotations and the WSDL element name. Renaming one breaks marshalling for that operation.
     */
    private final static QName _SendShortMessage_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "sendShortMessage");
    private final static QName _SendMailResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "sendMailResponse");
    private final static QName _SendMSNMessage_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "sendMSNMessage");
    private final static QName _SendMSNMessageResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "sendMSNMessageResponse");
    private final static QName _SendMail_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "sendMail");
    private final static QName _SendShortMessageResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "sendShortMessageResponse");
    private final static QName _WSDKException_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "WSDKException");

    public ObjectFactory() {
    }

 
    /**
     * These factories return new beans with all fields null. They overload the element factories
     * below and differ only in taking no argument.
     */
    public WSDKException createWSDKException() {
        return new WSDKException();
    }

 
    public SendMSNMessageResponse createSendMSNMessageResponse() {
        return new SendMSNMessageResponse();
    }

 
    public SendShortMessageResponse createSendShortMessageResponse() {
        return new SendShortMessageResponse();
    }

 
    public SendMailResponse createSendMailResponse() {
        return new SendMailResponse();
    }

 
    public SendMail createSendMail() {
        return new SendMail();
    }

 
    public SendShortMessage createSendShortMessage() {
        return new SendShortMessage();
    }

 
    public SendMSNMessage createSendMSNMessage() {
        return new SendMSNMessage();
    }

 
    /**
     * The scope argument is null, which marks a global element declaration rather than one local
     * to an enclosing type.
     */
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "sendShortMessage")
    public JAXBElement<SendShortMessage> createSendShortMessage(SendShortMessage value) {
        return new JAXBElement<SendShortMessage>(_SendShortMessage_QNAME, SendShortMessage.class, null, value);
    }

 
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "sendMailResponse")
    public JAXBElement<SendMailResponse> createSendMailResponse(SendMailResponse value) {
        return new JAXBElement<SendMailResponse>(_SendMailResponse_QNAME, SendMailResponse.class, null, value);
    }

 
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "sendMSNMessage")
    public JAXBElement<SendMSNMessage> createSendMSNMessage(SendMSNMessage value) {
        return new JAXBElement<SendMSNMessage>(_SendMSNMessage_QNAME, SendMSNMessage.class, null, value);
    }

 
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "sendMSNMessageResponse")
    public JAXBElement<SendMSNMessageResponse> createSendMSNMessageResponse(SendMSNMessageResponse value) {
        return new JAXBElement<SendMSNMessageResponse>(_SendMSNMessageResponse_QNAME, SendMSNMessageResponse.class, null, value);
    }

 
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "sendMail")
    public JAXBElement<SendMail> createSendMail(SendMail value) {
        return new JAXBElement<SendMail>(_SendMail_QNAME, SendMail.class, null, value);
    }

 
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "sendShortMessageResponse")
    public JAXBElement<SendShortMessageResponse> createSendShortMessageResponse(SendShortMessageResponse value) {
        return new JAXBElement<SendShortMessageResponse>(_SendShortMessageResponse_QNAME, SendShortMessageResponse.class, null, value);
    }

 
    /**
     * This is the fault detail element, which WSDKException_Exception exposes through
     * getFaultInfo.
     */
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
    }

}
