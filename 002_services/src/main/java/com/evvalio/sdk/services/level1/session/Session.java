/*
 * Service endpoint interface for the Session web service, obtained as a proxy from
 * Session_Service.getSessionPort. Each call becomes a SOAP request whose wrapper element and bean
 * class come from RequestWrapper, and its result is read from the return element of the
 * ResponseWrapper bean. Wrappers sit in the service namespace while parameter and return elements
 * are unqualified. refreshSession, close and checkSession each take a sid argument.
 */
package com.evvalio.sdk.services.level1.session;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://level1.services.sdk.evvalio.com/", name = "Session")
@XmlSeeAlso({ ObjectFactory.class })
public interface Session {

    // Sends userId, pwd, lang and bip as children of createSession1 in that order and returns the
    // string in createSession1Response/return; a fault whose detail is a WSDKException element
    // surfaces as WSDKException_Exception.
    @WebMethod
    @ResponseWrapper(localName = "createSession1Response", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CreateSession1Response")
    @RequestWrapper(localName = "createSession1", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CreateSession1")
    @WebResult(name = "return", targetNamespace = "")
    public String createSession1(
            @WebParam(name = "userId", targetNamespace = "") String userId,
            @WebParam(name = "pwd", targetNamespace = "") String pwd,
            @WebParam(name = "lang", targetNamespace = "") String lang,
            @WebParam(name = "bip", targetNamespace = "") String bip)
            throws WSDKException_Exception;

    // Declares no checked fault, so a server fault reaches the caller as an unchecked runtime
    // exception rather than as a false result.
    @WebMethod
    @ResponseWrapper(localName = "refreshSessionResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.RefreshSessionResponse")
    @RequestWrapper(localName = "refreshSession", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.RefreshSession")
    @WebResult(name = "return", targetNamespace = "")
    public boolean refreshSession(
            @WebParam(name = "sid", targetNamespace = "") String sid);

    // Same single-sid shape as refreshSession but wrapped in close and closeResponse; no checked
    // fault is declared here either.
    @WebMethod
    @ResponseWrapper(localName = "closeResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CloseResponse")
    @RequestWrapper(localName = "close", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.Close")
    @WebResult(name = "return", targetNamespace = "")
    public boolean close(
            @WebParam(name = "sid", targetNamespace = "") String sid);

    // The only operation taking both userId and sid, sent in that order inside checkSession.
    @WebMethod
    @ResponseWrapper(localName = "checkSessionResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CheckSessionResponse")
    @RequestWrapper(localName = "checkSession", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CheckSession")
    @WebResult(name = "return", targetNamespace = "")
    public boolean checkSession(
            @WebParam(name = "userId", targetNamespace = "") String userId,
            @WebParam(name = "sid", targetNamespace = "") String sid);

    // Like createSession1 with a fifth clientType element written through ClientType's lowercase
    // strings; CreateSession2 is its request bean.
    @WebMethod
    @ResponseWrapper(localName = "createSession2Response", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CreateSession2Response")
    @RequestWrapper(localName = "createSession2", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.session.CreateSession2")
    @WebResult(name = "return", targetNamespace = "")
    public String createSession2(
            @WebParam(name = "userId", targetNamespace = "") String userId,
            @WebParam(name = "pwd", targetNamespace = "") String pwd,
            @WebParam(name = "lang", targetNamespace = "") String lang,
            @WebParam(name = "bip", targetNamespace = "") String bip,
            @WebParam(name = "clientType", targetNamespace = "") ClientType clientType)
            throws WSDKException_Exception;

}
