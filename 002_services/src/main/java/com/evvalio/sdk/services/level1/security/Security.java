/*
 * Service endpoint interface for the Security SOAP port. For each call JAX-WS fills the request
 * wrapper bean named by @RequestWrapper, marshals it with the ObjectFactory registry from
 * @XmlSeeAlso, and takes the Java result from the element named return inside the response
 * wrapper. Four operations return a String and acCheck returns a boolean; all five declare
 * WSDKException_Exception, the mapped fault, so a WSDKException fault reaches the caller as that
 * exception. Client proxies come from Security_Service.getSecurityPort.
 */
package com.evvalio.sdk.services.level1.security;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://level1.services.sdk.evvalio.com/", name = "Security")
@XmlSeeAlso({ com.evvalio.sdk.services.level1.security.ObjectFactory.class })
public interface Security {

	// Parameters map one-to-one onto GetNavListBySession fields as unqualified child elements
	// (empty targetNamespace); a @WebParam name must keep matching the bean's field and its place
	// in propOrder.
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getNavListBySession", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavListBySession")
	@ResponseWrapper(localName = "getNavListBySessionResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavListBySessionResponse")
	@WebMethod
	public java.lang.String getNavListBySession(@WebParam(name = "sessionId", targetNamespace = "") java.lang.String sessionId,
			@WebParam(name = "parentId", targetNamespace = "") int parentId, @WebParam(name = "type", targetNamespace = "") java.lang.String type,
			@WebParam(name = "isClose", targetNamespace = "") boolean isClose, @WebParam(name = "lang", targetNamespace = "") java.lang.String lang)
			throws WSDKException_Exception;

	// Tree variant: no parentId or type, only the session id, isClose and lang, matching
	// GetNavTreeBySession.
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getNavTreeBySession", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavTreeBySession")
	@ResponseWrapper(localName = "getNavTreeBySessionResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavTreeBySessionResponse")
	@WebMethod
	public java.lang.String getNavTreeBySession(@WebParam(name = "sessionId", targetNamespace = "") java.lang.String sessionId,
			@WebParam(name = "isClose", targetNamespace = "") boolean isClose, @WebParam(name = "lang", targetNamespace = "") java.lang.String lang)
			throws WSDKException_Exception;

	// Same as getNavListBySession but keyed by userId instead of sessionId; the other four
	// parameters and their order are identical.
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getNavListByUID", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavListByUID")
	@ResponseWrapper(localName = "getNavListByUIDResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavListByUIDResponse")
	@WebMethod
	public java.lang.String getNavListByUID(@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "parentId", targetNamespace = "") int parentId, @WebParam(name = "type", targetNamespace = "") java.lang.String type,
			@WebParam(name = "isClose", targetNamespace = "") boolean isClose, @WebParam(name = "lang", targetNamespace = "") java.lang.String lang)
			throws WSDKException_Exception;

	// The only operation with a boolean result; the four strings travel as AcCheck elements in the
	// order userId, resourceName, resourceId, acType.
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "acCheck", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.AcCheck")
	@ResponseWrapper(localName = "acCheckResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.AcCheckResponse")
	@WebMethod
	public boolean acCheck(@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "resourceName", targetNamespace = "") java.lang.String resourceName,
			@WebParam(name = "resourceId", targetNamespace = "") java.lang.String resourceId, @WebParam(name = "acType", targetNamespace = "") java.lang.String acType)
			throws WSDKException_Exception;

	// Counterpart of getNavTreeBySession keyed by userId, with the same isClose and lang
	// parameters.
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "getNavTreeByUID", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavTreeByUID")
	@ResponseWrapper(localName = "getNavTreeByUIDResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.security.GetNavTreeByUIDResponse")
	@WebMethod
	public java.lang.String getNavTreeByUID(@WebParam(name = "userId", targetNamespace = "") java.lang.String userId,
			@WebParam(name = "isClose", targetNamespace = "") boolean isClose, @WebParam(name = "lang", targetNamespace = "") java.lang.String lang)
			throws WSDKException_Exception;

}
