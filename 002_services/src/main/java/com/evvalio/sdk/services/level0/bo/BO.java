/*
 * Declares the JAX-WS client contract for a remote business-object service. Each of its twelve
 * operations is bound to a request wrapper and a response wrapper class in this package under one
 * target namespace. Record data, query conditions and read results pass as plain Strings. Record
 * operations take a table name plus either a process instance id or a record id, and the file
 * operations move raw bytes for a record, field and file name. Every operation declares the
 * checked WSDKException_Exception.
 */
package com.evvalio.sdk.services.level0.bo;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Callers get a proxy for this interface from BO_Service.getBOPort rather than implementing it.
 * The namespace here is repeated in every wrapper annotation and in BO_Service, so all of them
 * must be changed together or binding to the service breaks. XmlSeeAlso adds ObjectFactory to the
 * JAXB context so the wrapper types can be marshalled. Bulk creates return one Integer per record,
 * and single creates, updates and removes return one int. Each Alone variant differs from its
 * counterpart only in taking no processInstanceId.
 */
@WebService(targetNamespace = "http://level0.services.sdk.evvalio.com/", name = "BO")
@XmlSeeAlso({ com.evvalio.sdk.services.level0.bo.ObjectFactory.class })

public interface BO {

    /**
     * 
     * @param boId
     * @param fieldUUID
     * @param fileName
     * @return
     *     returns byte[]
     * @throws WSDKException_Exception
     */
	 @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "downloadFileByFiled", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.DownloadFileByFiled")
	    @ResponseWrapper(localName = "downloadFileByFiledResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.DownloadFileByFiledResponse")
	    public byte[] downloadFileByFiled(
	        @WebParam(name = "boId", targetNamespace = "")
	        int boId,
	        @WebParam(name = "fieldUUID", targetNamespace = "")
	        String fieldUUID,
	        @WebParam(name = "fileName", targetNamespace = "")
	        String fileName)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param processInstanceId
	     * @return
	     *     returns java.lang.String
	     * @throws WSDKException_Exception
	     */
	    @WebMethod(operationName = "getBOData")
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "getBOData", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.GetBOData")
	    @ResponseWrapper(localName = "getBODataResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.GetBODataResponse")
	    public String getBOData(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "processInstanceId", targetNamespace = "")
	        int processInstanceId)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param recordData
	     * @param processInstanceId
	     * @param createUser
	     * @return
	     *     returns int
	     * @throws WSDKException_Exception
	     */
	    @WebMethod(operationName = "createBOData")
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "createBOData", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBOData")
	    @ResponseWrapper(localName = "createBODataResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODataResponse")
	    public int createBOData(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "recordData", targetNamespace = "")
	        String recordData,
	        @WebParam(name = "processInstanceId", targetNamespace = "")
	        int processInstanceId,
	        @WebParam(name = "createUser", targetNamespace = "")
	        String createUser)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param whereSql
	     * @return
	     *     returns java.lang.String
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "getBODatasBySQL", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.GetBODatasBySQL")
	    @ResponseWrapper(localName = "getBODatasBySQLResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.GetBODatasBySQLResponse")
	    public String getBODatasBySQL(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "whereSql", targetNamespace = "")
	        String whereSql)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boId
	     * @param bytes
	     * @param fieldUUID
	     * @param fileName
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @RequestWrapper(localName = "upFileByFiled", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.UpFileByFiled")
	    @ResponseWrapper(localName = "upFileByFiledResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.UpFileByFiledResponse")
	    public void upFileByFiled(
	        @WebParam(name = "boId", targetNamespace = "")
	        int boId,
	        @WebParam(name = "bytes", targetNamespace = "")
	        byte[] bytes,
	        @WebParam(name = "fieldUUID", targetNamespace = "")
	        String fieldUUID, @WebParam(name = "fileName", targetNamespace = "")
	        String fileName)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param recordDatas
	     * @param createUser
	     * @return
	     *     returns java.util.List<java.lang.Integer>
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "createBODatasAlone", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODatasAlone")
	    @ResponseWrapper(localName = "createBODatasAloneResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODatasAloneResponse")
	    public List<Integer> createBODatasAlone(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "recordDatas", targetNamespace = "")
	        String recordDatas,
	        @WebParam(name = "createUser", targetNamespace = "")
	        String createUser)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param recordData
	     * @param boId
	     * @return
	     *     returns int
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "updateBOData", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.UpdateBOData")
	    @ResponseWrapper(localName = "updateBODataResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.UpdateBODataResponse")
	    public int updateBOData(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "recordData", targetNamespace = "")
	        String recordData,
	        @WebParam(name = "boId", targetNamespace = "")
	        int boId)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param processInstanceId
	     * @return
	     *     returns java.lang.String
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "getBODatas", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.GetBODatas")
	    @ResponseWrapper(localName = "getBODatasResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.GetBODatasResponse")
	    public String getBODatas(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "processInstanceId", targetNamespace = "")
	        int processInstanceId)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param processInstanceId
	     * @return
	     *     returns int
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "removeProcessInstanceBOData", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.RemoveProcessInstanceBOData")
	    @ResponseWrapper(localName = "removeProcessInstanceBODataResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.RemoveProcessInstanceBODataResponse")
	    public int removeProcessInstanceBOData(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "processInstanceId", targetNamespace = "")
	        int processInstanceId)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param recordDatas
	     * @param processInstanceId
	     * @param createUser
	     * @return
	     *     returns java.util.List<java.lang.Integer>
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "createBODatas", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODatas")
	    @ResponseWrapper(localName = "createBODatasResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODatasResponse")
	    public List<Integer> createBODatas(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "recordDatas", targetNamespace = "")
	        String recordDatas,
	        @WebParam(name = "processInstanceId", targetNamespace = "")
	        int processInstanceId,
	        @WebParam(name = "createUser", targetNamespace = "")
	        String createUser)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param boId
	     * @return
	     *     returns int
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "removeBOData", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.RemoveBOData")
	    @ResponseWrapper(localName = "removeBODataResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.RemoveBODataResponse")
	    public int removeBOData(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "boId", targetNamespace = "")
	        int boId)
	        throws WSDKException_Exception
	    ;

	    /**
	     * 
	     * @param boTableName
	     * @param recordData
	     * @param createUser
	     * @return
	     *     returns int
	     * @throws WSDKException_Exception
	     */
	    @WebMethod
	    @WebResult(name = "return", targetNamespace = "")
	    @RequestWrapper(localName = "createBODataAlone", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODataAlone")
	    @ResponseWrapper(localName = "createBODataAloneResponse", targetNamespace = "http://level0.services.sdk.evvalio.com/", className = "com.evvalio.sdk.services.level0.bo.CreateBODataAloneResponse")
	    public int createBODataAlone(
	        @WebParam(name = "boTableName", targetNamespace = "")
	        String boTableName,
	        @WebParam(name = "recordData", targetNamespace = "")
	        String recordData,
	        @WebParam(name = "createUser", targetNamespace = "")
	        String createUser)
	        throws WSDKException_Exception
	    ;
}
