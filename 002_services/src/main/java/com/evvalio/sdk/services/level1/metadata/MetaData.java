/*
 * Declares the remote metadata operations that a JAX-WS client proxy implements. Each call is
 * wrapped in the request bean named by its RequestWrapper and answered by the String held in the
 * response's return element. Six operations take one string filter, and getBusinessCategoryList
 * takes none. Every operation can fail with WSDKException_Exception, which carries the fault bean
 * sent by the server. MetaData_Service.getMetaDataPort returns an implementation of this
 * interface.
 */
package com.evvalio.sdk.services.level1.metadata;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and namespace must match the WSDL port type. XmlSeeAlso adds ObjectFactory's element
 * declarations, including the fault element, to the JAXB context.
 */
@WebService(targetNamespace = "http://level1.services.sdk.evvalio.com/", name = "MetaData")
@XmlSeeAlso({ObjectFactory.class})
public interface MetaData {

    // Because its namespace is empty, categoryName becomes an unqualified child of the
    // getProcessGroupList wrapper and binds to that bean's categoryName field. Renaming either
    // side breaks the binding.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessGroupList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessGroupList")
    @ResponseWrapper(localName = "getProcessGroupListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessGroupListResponse")
    @WebMethod
    public String getProcessGroupList(
        @WebParam(name = "categoryName", targetNamespace = "")
        java.lang.String categoryName
    ) throws WSDKException_Exception;

    // The wrapper's className must name the bean whose field carries the parameter, here
    // GetBOMapList.boName.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getBOMapList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetBOMapList")
    @ResponseWrapper(localName = "getBOMapListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetBOMapListResponse")
    @WebMethod
    public String getBOMapList(
        @WebParam(name = "boName", targetNamespace = "")
        java.lang.String boName
    ) throws WSDKException_Exception;

    // A null processUUID is sent as an absent element, which the schema allows through minOccurs
    // zero.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessActivityList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessActivityList")
    @ResponseWrapper(localName = "getProcessActivityListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessActivityListResponse")
    @WebMethod
    public String getProcessActivityList(
        @WebParam(name = "processUUID", targetNamespace = "")
        java.lang.String processUUID
    ) throws WSDKException_Exception;

    // Filters by processGroupName. The result is whatever string the server returns, and the
    // client does not parse it.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessList")
    @ResponseWrapper(localName = "getProcessListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessListResponse")
    @WebMethod
    public String getProcessList(
        @WebParam(name = "processGroupName", targetNamespace = "")
        java.lang.String processGroupName
    ) throws WSDKException_Exception;

    // The wire name is ActivityUUID with a capital A, matching the XmlElement name on
    // GetProcessActivityBOList. The Java parameter name does not affect the message.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getProcessActivityBOList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessActivityBOList")
    @ResponseWrapper(localName = "getProcessActivityBOListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetProcessActivityBOListResponse")
    @WebMethod
    public String getProcessActivityBOList(
        @WebParam(name = "ActivityUUID", targetNamespace = "")
        java.lang.String activityUUID
    ) throws WSDKException_Exception;

    // Uses the same categoryName element as getProcessGroupList, but wraps it in GetBOList, so the
    // two requests differ only by their wrapper element.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getBOList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetBOList")
    @ResponseWrapper(localName = "getBOListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetBOListResponse")
    @WebMethod
    public String getBOList(
        @WebParam(name = "categoryName", targetNamespace = "")
        java.lang.String categoryName
    ) throws WSDKException_Exception;

    // Takes no parameters, so its request wrapper GetBusinessCategoryList is sent as an empty
    // element.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getBusinessCategoryList", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetBusinessCategoryList")
    @ResponseWrapper(localName = "getBusinessCategoryListResponse", targetNamespace = "http://level1.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level1.metadata.GetBusinessCategoryListResponse")
    @WebMethod
    public String getBusinessCategoryList() throws WSDKException_Exception;
}
