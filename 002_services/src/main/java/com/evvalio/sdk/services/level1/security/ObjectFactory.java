/*
 * JAXB registry for the level1 security namespace, which Security's @XmlSeeAlso points the JAXB
 * context to, so the context learns the package's request, response and fault beans. Each of the
 * eleven beans has a no-argument create method returning a fresh instance, and a matching
 * @XmlElementDecl overload that wraps a given value in a JAXBElement under its global element
 * name. The private QName constants supply those names, so each constant's namespace and local
 * part must stay equal to the strings in its paired @XmlElementDecl, or marshalled and declared
 * names would disagree.
 */
package com.evvalio.sdk.services.level1.security;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Global element names, one per JAXBElement factory below; the local part is the element name
	 * on the wire, e.g. getNavListBySession for that request wrapper.
	 */
	private final static QName _GetNavListBySession_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"getNavListBySession");
	private final static QName _GetNavTreeBySessionResponse_QNAME = new QName(
			"http://level1.services.sdk.evvalio.com/", "getNavTreeBySessionResponse");
	private final static QName _GetNavTreeBySession_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"getNavTreeBySession");
	private final static QName _AcCheck_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "acCheck");
	private final static QName _AcCheckResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"acCheckResponse");
	private final static QName _GetNavListByUID_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"getNavListByUID");
	private final static QName _WSDKException_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"WSDKException");
	private final static QName _GetNavListByUIDResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"getNavListByUIDResponse");
	private final static QName _GetNavListBySessionResponse_QNAME = new QName(
			"http://level1.services.sdk.evvalio.com/", "getNavListBySessionResponse");
	private final static QName _GetNavTreeByUID_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"getNavTreeByUID");
	private final static QName _GetNavTreeByUIDResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/",
			"getNavTreeByUIDResponse");

	/**
	 * Holds no state, so any instance can serve every create call.
	 */
	public ObjectFactory() {
	}

	/**
	 * Plain factory methods: each returns a new bean with nothing set; for the request beans shown
	 * that means null strings, 0 and false.
	 */
	public GetNavListBySessionResponse createGetNavListBySessionResponse() {
		return new GetNavListBySessionResponse();
	}

	public GetNavTreeBySessionResponse createGetNavTreeBySessionResponse() {
		return new GetNavTreeBySessionResponse();
	}

	public AcCheckResponse createAcCheckResponse() {
		return new AcCheckResponse();
	}

	public GetNavTreeByUID createGetNavTreeByUID() {
		return new GetNavTreeByUID();
	}

	public GetNavListByUID createGetNavListByUID() {
		return new GetNavListByUID();
	}

	public GetNavListBySession createGetNavListBySession() {
		return new GetNavListBySession();
	}

	public GetNavTreeBySession createGetNavTreeBySession() {
		return new GetNavTreeBySession();
	}

	public GetNavListByUIDResponse createGetNavListByUIDResponse() {
		return new GetNavListByUIDResponse();
	}

	public GetNavTreeByUIDResponse createGetNavTreeByUIDResponse() {
		return new GetNavTreeByUIDResponse();
	}

	public AcCheck createAcCheck() {
		return new AcCheck();
	}

	/**
	 * Creates the empty fault-detail bean that WSDKException_Exception exposes through
	 * getFaultInfo.
	 */
	public WSDKException createWSDKException() {
		return new WSDKException();
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavListBySession")
	public JAXBElement<GetNavListBySession> createGetNavListBySession(GetNavListBySession value) {
		// A null scope makes this a global element declaration, not one local to another type.
		return new JAXBElement<GetNavListBySession>(_GetNavListBySession_QNAME, GetNavListBySession.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavTreeBySessionResponse")
	public JAXBElement<GetNavTreeBySessionResponse> createGetNavTreeBySessionResponse(GetNavTreeBySessionResponse value) {
		return new JAXBElement<GetNavTreeBySessionResponse>(_GetNavTreeBySessionResponse_QNAME,
				GetNavTreeBySessionResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavTreeBySession")
	public JAXBElement<GetNavTreeBySession> createGetNavTreeBySession(GetNavTreeBySession value) {
		return new JAXBElement<GetNavTreeBySession>(_GetNavTreeBySession_QNAME, GetNavTreeBySession.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "acCheck")
	public JAXBElement<AcCheck> createAcCheck(AcCheck value) {
		// For example, createAcCheck(bean) yields an element named acCheck in the level1 namespace
		// whose content is the four AcCheck fields in propOrder order.
		return new JAXBElement<AcCheck>(_AcCheck_QNAME, AcCheck.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "acCheckResponse")
	public JAXBElement<AcCheckResponse> createAcCheckResponse(AcCheckResponse value) {
		return new JAXBElement<AcCheckResponse>(_AcCheckResponse_QNAME, AcCheckResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavListByUID")
	public JAXBElement<GetNavListByUID> createGetNavListByUID(GetNavListByUID value) {
		return new JAXBElement<GetNavListByUID>(_GetNavListByUID_QNAME, GetNavListByUID.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "WSDKException")
	public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
		// Pairs the fault QName with the empty detail bean, so the fault element carries no child
		// content.
		return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavListByUIDResponse")
	public JAXBElement<GetNavListByUIDResponse> createGetNavListByUIDResponse(GetNavListByUIDResponse value) {
		return new JAXBElement<GetNavListByUIDResponse>(_GetNavListByUIDResponse_QNAME, GetNavListByUIDResponse.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavListBySessionResponse")
	public JAXBElement<GetNavListBySessionResponse> createGetNavListBySessionResponse(
			GetNavListBySessionResponse value) {
		return new JAXBElement<GetNavListBySessionResponse>(_GetNavListBySessionResponse_QNAME,
				GetNavListBySessionResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavTreeByUID")
	public JAXBElement<GetNavTreeByUID> createGetNavTreeByUID(GetNavTreeByUID value) {
		return new JAXBElement<GetNavTreeByUID>(_GetNavTreeByUID_QNAME, GetNavTreeByUID.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getNavTreeByUIDResponse")
	public JAXBElement<GetNavTreeByUIDResponse> createGetNavTreeByUIDResponse(GetNavTreeByUIDResponse value) {
		return new JAXBElement<GetNavTreeByUIDResponse>(_GetNavTreeByUIDResponse_QNAME, GetNavTreeByUIDResponse.class,
				null, value);
	}

}
