/*
 * JAX-WS service interface for three remote send operations: sendShortMessage (sender id, mobile
 * number, text; returns a String), sendMail (from, to, subject, body; returns an int) and
 * sendMSNMessage (liveId, message; returns nothing). The runtime wraps each call's arguments in a
 * request bean such as SendMail and unwraps the reply from a response bean such as
 * SendMailResponse. Both beans are found through ObjectFactory. A service-side WSDKException fault
 * reaches the caller as WSDKException_Exception. Client code gets an implementation of this
 * interface from IM_Service rather than implementing it.
 */
package com.evvalio.sdk.services.level0.im;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://level0.services.sdk.evvalio.com/", name = "IM")
@XmlSeeAlso({ObjectFactory.class})
public interface IM {

    /**
     * 发送短信息
     * 
     * @param senderUID
     * @param mobileNo
     * @param content
     * @return returns java.lang.String
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "sendShortMessage", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.im.SendShortMessage")
    @ResponseWrapper(localName = "sendShortMessageResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.im.SendShortMessageResponse")
    public java.lang.String sendShortMessage(
        @WebParam(name = "senderUID", targetNamespace = "")
        java.lang.String senderUID,
        @WebParam(name = "mobileNo", targetNamespace = "")
        java.lang.String mobileNo,
        @WebParam(name = "content", targetNamespace = "")
        java.lang.String content)
        throws WSDKException_Exception
    ;

    /**
     * 发送电子邮件
     * 
     * @param mailFrom
     * @param mailTo
     * @param subject
     * @param content
     * @return returns int
     * @throws WSDKException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "sendMail", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.im.SendMail")
    @ResponseWrapper(localName = "sendMailResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.im.SendMailResponse")
    public int sendMail(
        @WebParam(name = "mailFrom", targetNamespace = "")
        java.lang.String mailFrom,
        @WebParam(name = "mailTo", targetNamespace = "")
        java.lang.String mailTo,
        @WebParam(name = "subject", targetNamespace = "")
        java.lang.String subject,
        @WebParam(name = "content", targetNamespace = "")
        java.lang.String content)
        throws WSDKException_Exception
    ;

    /**
     * 发送消息给MSN账户用户
     * 
     * @param liveId
     * @param message
     * @throws WSDKException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "sendMSNMessage", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.im.SendMSNMessage")
    @ResponseWrapper(localName = "sendMSNMessageResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.im.SendMSNMessageResponse")
    public void sendMSNMessage(
        @WebParam(name = "liveId", targetNamespace = "")
        java.lang.String liveId,
        @WebParam(name = "message", targetNamespace = "")
        java.lang.String message)
        throws WSDKException_Exception
    ;

}
