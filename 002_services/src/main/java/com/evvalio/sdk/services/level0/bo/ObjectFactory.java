/*
 * Registers the XML elements of the level0 service namespace with JAXB and builds the objects that
 * stand for them. Each of the 25 element names has a plain factory method that returns an empty
 * bean, and an @XmlElementDecl method that wraps a filled bean in a JAXBElement under a constant
 * QName. Beans declared with @XmlType alone, as the ones in this package are, have no root element
 * of their own. The wrapping methods are therefore what let such a bean be written or read as a
 * top-level element. JAXB finds these declarations through the @XmlRegistry annotation, and the
 * constant QNames are the only shared state.
 */
package com.evvalio.sdk.services.level0.bo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
	private final static QName _RemoveBOData_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "removeBOData");
	private final static QName _CreateBOData_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBOData");
	private final static QName _GetBODatasBySQLResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getBODatasBySQLResponse");
	private final static QName _CreateBODatasResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODatasResponse");
	private final static QName _GetBOData_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getBOData");
	private final static QName _GetBODataResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getBODataResponse");
	private final static QName _RemoveProcessInstanceBODataResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "removeProcessInstanceBODataResponse");
	private final static QName _RemoveBODataResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "removeBODataResponse");
	private final static QName _CreateBODataAlone_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODataAlone");
	private final static QName _CreateBODatasAlone_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODatasAlone");
	private final static QName _CreateBODataAloneResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODataAloneResponse");
	private final static QName _GetBODatasBySQL_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getBODatasBySQL");
	private final static QName _GetBODatasResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getBODatasResponse");
	private final static QName _DownloadFileByFiledResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "downloadFileByFiledResponse");
	private final static QName _WSDKException_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "WSDKException");
	private final static QName _UpdateBODataResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "updateBODataResponse");
	private final static QName _UpFileByFiledResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "upFileByFiledResponse");
	private final static QName _RemoveProcessInstanceBOData_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "removeProcessInstanceBOData");
	private final static QName _UpdateBOData_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "updateBOData");
	private final static QName _UpFileByFiled_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "upFileByFiled");
	private final static QName _CreateBODatas_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODatas");
	private final static QName _GetBODatas_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getBODatas");
	private final static QName _CreateBODatasAloneResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODatasAloneResponse");
	private final static QName _CreateBODataResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "createBODataResponse");
	private final static QName _DownloadFileByFiled_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "downloadFileByFiled");

	/**
	 * JAXB needs a public no-argument constructor to instantiate the registry reflectively.
	 */
	public ObjectFactory() {
	}

	/**
	 * The plain factory methods return a new bean with every field at its Java default: null for
	 * references and 0 for ints. Callers fill the bean through its setters and then pass it to the
	 * matching wrapping method.
	 */
	public UpdateBODataResponse createUpdateBODataResponse() {
		return new UpdateBODataResponse();
	}

	public CreateBODatasResponse createCreateBODatasResponse() {
		return new CreateBODatasResponse();
	}

	public CreateBODataAlone createCreateBODataAlone() {
		return new CreateBODataAlone();
	}

	public DownloadFileByFiled createDownloadFileByFiled() {
		return new DownloadFileByFiled();
	}

	public RemoveProcessInstanceBOData createRemoveProcessInstanceBOData() {
		return new RemoveProcessInstanceBOData();
	}

	public CreateBODataAloneResponse createCreateBODataAloneResponse() {
		return new CreateBODataAloneResponse();
	}

	public GetBOData createGetBOData() {
		return new GetBOData();
	}

	public RemoveBOData createRemoveBOData() {
		return new RemoveBOData();
	}

	public GetBODatasResponse createGetBODatasResponse() {
		return new GetBODatasResponse();
	}

	/**
	 * The fault detail bean has no fields, so the new instance is complete as it stands.
	 */
	public WSDKException createWSDKException() {
		return new WSDKException();
	}

	public CreateBODatasAlone createCreateBODatasAlone() {
		return new CreateBODatasAlone();
	}

	public GetBODatas createGetBODatas() {
		return new GetBODatas();
	}

	public GetBODatasBySQLResponse createGetBODatasBySQLResponse() {
		return new GetBODatasBySQLResponse();
	}

	public RemoveBODataResponse createRemoveBODataResponse() {
		return new RemoveBODataResponse();
	}

	/**
	 * The response bean has no fields, so an empty instance is a complete response.
	 */
	public UpFileByFiledResponse createUpFileByFiledResponse() {
		return new UpFileByFiledResponse();
	}

	public RemoveProcessInstanceBODataResponse createRemoveProcessInstanceBODataResponse() {
		return new RemoveProcessInstanceBODataResponse();
	}

	public GetBODataResponse createGetBODataResponse() {
		return new GetBODataResponse();
	}

	public DownloadFileByFiledResponse createDownloadFileByFiledResponse() {
		return new DownloadFileByFiledResponse();
	}

	public GetBODatasBySQL createGetBODatasBySQL() {
		return new GetBODatasBySQL();
	}

	public CreateBOData createCreateBOData() {
		return new CreateBOData();
	}

	public CreateBODataResponse createCreateBODataResponse() {
		return new CreateBODataResponse();
	}

	public CreateBODatasAloneResponse createCreateBODatasAloneResponse() {
		return new CreateBODatasAloneResponse();
	}

	public CreateBODatas createCreateBODatas() {
		return new CreateBODatas();
	}

	public UpdateBOData createUpdateBOData() {
		return new UpdateBOData();
	}

	/**
	 * The returned bean starts with a null byte array and a boId of 0, so both should be set
	 * before the request is sent.
	 */
	public UpFileByFiled createUpFileByFiled() {
		return new UpFileByFiled();
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "removeBOData")
	public JAXBElement<RemoveBOData> createRemoveBOData(RemoveBOData value) {
		return new JAXBElement<RemoveBOData>(_RemoveBOData_QNAME, RemoveBOData.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBOData")
	public JAXBElement<CreateBOData> createCreateBOData(CreateBOData value) {
		return new JAXBElement<CreateBOData>(_CreateBOData_QNAME, CreateBOData.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getBODatasBySQLResponse")
	public JAXBElement<GetBODatasBySQLResponse> createGetBODatasBySQLResponse(GetBODatasBySQLResponse value) {
		return new JAXBElement<GetBODatasBySQLResponse>(_GetBODatasBySQLResponse_QNAME, GetBODatasBySQLResponse.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODatasResponse")
	public JAXBElement<CreateBODatasResponse> createCreateBODatasResponse(CreateBODatasResponse value) {
		return new JAXBElement<CreateBODatasResponse>(_CreateBODatasResponse_QNAME, CreateBODatasResponse.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getBOData")
	public JAXBElement<GetBOData> createGetBOData(GetBOData value) {
		return new JAXBElement<GetBOData>(_GetBOData_QNAME, GetBOData.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getBODataResponse")
	public JAXBElement<GetBODataResponse> createGetBODataResponse(GetBODataResponse value) {
		return new JAXBElement<GetBODataResponse>(_GetBODataResponse_QNAME, GetBODataResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "removeProcessInstanceBODataResponse")
	public JAXBElement<RemoveProcessInstanceBODataResponse> createRemoveProcessInstanceBODataResponse(
			RemoveProcessInstanceBODataResponse value) {
		return new JAXBElement<RemoveProcessInstanceBODataResponse>(_RemoveProcessInstanceBODataResponse_QNAME,
				RemoveProcessInstanceBODataResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "removeBODataResponse")
	public JAXBElement<RemoveBODataResponse> createRemoveBODataResponse(RemoveBODataResponse value) {
		return new JAXBElement<RemoveBODataResponse>(_RemoveBODataResponse_QNAME, RemoveBODataResponse.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODataAlone")
	public JAXBElement<CreateBODataAlone> createCreateBODataAlone(CreateBODataAlone value) {
		return new JAXBElement<CreateBODataAlone>(_CreateBODataAlone_QNAME, CreateBODataAlone.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODatasAlone")
	public JAXBElement<CreateBODatasAlone> createCreateBODatasAlone(CreateBODatasAlone value) {
		return new JAXBElement<CreateBODatasAlone>(_CreateBODatasAlone_QNAME, CreateBODatasAlone.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODataAloneResponse")
	public JAXBElement<CreateBODataAloneResponse> createCreateBODataAloneResponse(CreateBODataAloneResponse value) {
		return new JAXBElement<CreateBODataAloneResponse>(_CreateBODataAloneResponse_QNAME,
				CreateBODataAloneResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getBODatasBySQL")
	public JAXBElement<GetBODatasBySQL> createGetBODatasBySQL(GetBODatasBySQL value) {
		return new JAXBElement<GetBODatasBySQL>(_GetBODatasBySQL_QNAME, GetBODatasBySQL.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getBODatasResponse")
	public JAXBElement<GetBODatasResponse> createGetBODatasResponse(GetBODatasResponse value) {
		return new JAXBElement<GetBODatasResponse>(_GetBODatasResponse_QNAME, GetBODatasResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "downloadFileByFiledResponse")
	public JAXBElement<DownloadFileByFiledResponse> createDownloadFileByFiledResponse(DownloadFileByFiledResponse value) {
		return new JAXBElement<DownloadFileByFiledResponse>(_DownloadFileByFiledResponse_QNAME,
				DownloadFileByFiledResponse.class, null, value);
	}

	/**
	 * This wrapper yields the fault detail element that JAX-WS places in a SOAP fault. The
	 * WSDKException_Exception class exposes the same bean through getFaultInfo.
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "WSDKException")
	public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
		return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "updateBODataResponse")
	public JAXBElement<UpdateBODataResponse> createUpdateBODataResponse(UpdateBODataResponse value) {
		return new JAXBElement<UpdateBODataResponse>(_UpdateBODataResponse_QNAME, UpdateBODataResponse.class, null,
				value);
	}

	/**
	 * The wrapped bean is empty, so the element marshals with no children.
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "upFileByFiledResponse")
	public JAXBElement<UpFileByFiledResponse> createUpFileByFiledResponse(UpFileByFiledResponse value) {
		return new JAXBElement<UpFileByFiledResponse>(_UpFileByFiledResponse_QNAME, UpFileByFiledResponse.class, null,
				value);
	}

	/**
	 * The wrapped bean always writes processInstanceId because it is a primitive int; an unset id
	 * goes out as 0.
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "removeProcessInstanceBOData")
	public JAXBElement<RemoveProcessInstanceBOData> createRemoveProcessInstanceBOData(
			RemoveProcessInstanceBOData value) {
		return new JAXBElement<RemoveProcessInstanceBOData>(_RemoveProcessInstanceBOData_QNAME,
				RemoveProcessInstanceBOData.class, null, value);
	}

	/**
	 * The three children follow the bean's propOrder, boTableName, recordData and then boId,
	 * whatever order the setters were called in.
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "updateBOData")
	public JAXBElement<UpdateBOData> createUpdateBOData(UpdateBOData value) {
		return new JAXBElement<UpdateBOData>(_UpdateBOData_QNAME, UpdateBOData.class, null, value);
	}

	/**
	 * The byte array inside the wrapped bean is written as base64 text, so the element's size
	 * grows by about a third over the raw file. Because the bean holds the caller's array, changes
	 * to that array before marshalling show up in the output.
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "upFileByFiled")
	public JAXBElement<UpFileByFiled> createUpFileByFiled(UpFileByFiled value) {
		return new JAXBElement<UpFileByFiled>(_UpFileByFiled_QNAME, UpFileByFiled.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODatas")
	public JAXBElement<CreateBODatas> createCreateBODatas(CreateBODatas value) {
		return new JAXBElement<CreateBODatas>(_CreateBODatas_QNAME, CreateBODatas.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getBODatas")
	public JAXBElement<GetBODatas> createGetBODatas(GetBODatas value) {
		return new JAXBElement<GetBODatas>(_GetBODatas_QNAME, GetBODatas.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODatasAloneResponse")
	public JAXBElement<CreateBODatasAloneResponse> createCreateBODatasAloneResponse(CreateBODatasAloneResponse value) {
		return new JAXBElement<CreateBODatasAloneResponse>(_CreateBODatasAloneResponse_QNAME,
				CreateBODatasAloneResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "createBODataResponse")
	public JAXBElement<CreateBODataResponse> createCreateBODataResponse(CreateBODataResponse value) {
		return new JAXBElement<CreateBODataResponse>(_CreateBODataResponse_QNAME, CreateBODataResponse.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "downloadFileByFiled")
	public JAXBElement<DownloadFileByFiled> createDownloadFileByFiled(DownloadFileByFiled value) {
		return new JAXBElement<DownloadFileByFiled>(_DownloadFileByFiled_QNAME, DownloadFileByFiled.class, null,
				value);
	}

}
