package com.evvalio.sdk.services.level0.xbus;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the xsd package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
	
	/**
	 * Every element name uses the same service namespace. Each QName must match the namespace and
	 * name in the XmlElementDecl of its factory method below, or wrapped elements are written
	 * under a different name than the one they are read by. XBus lists this class in XmlSeeAlso,
	 * so JAXB learns these declarations along with the service interface.
	 */
	private final static QName _Execute_QNAME            = new QName("http://level0.services.sdk.evvalio.com/", "execute");
	private final static QName _GetAllVariablesResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getAllVariablesResponse");
	private final static QName _GetAllVariables_QNAME    = new QName("http://level0.services.sdk.evvalio.com/", "getAllVariables");
	private final static QName _GetXmtFileListResponse_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "getXmtFileListResponse");
	private final static QName _GetXmtFileList_QNAME     = new QName("http://level0.services.sdk.evvalio.com/", "getXmtFileList");
	private final static QName _ExecuteResponse_QNAME    = new QName("http://level0.services.sdk.evvalio.com/", "executeResponse");
	/**
	 * The fault element keeps the capitalised type name, unlike the lower-camel operation
	 * elements. WSDKException_Exception uses this same name in its WebFault annotation.
	 */
	private final static QName _WSDKException_QNAME      = new QName("http://level0.services.sdk.evvalio.com/", "WSDKException");
	
	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.evvalio.sdk.services.level0.xbus
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ExecuteResponse }
	 * 
	 */
	public ExecuteResponse createExecuteResponse() {
		// The no-argument creators return empty beans with all fields null, and any list is
		// created only on first access. Callers set the content afterwards.
		return new ExecuteResponse();
	}

	/**
	 * Create an instance of {@link GetAllVariables }
	 * 
	 */
	public GetAllVariables createGetAllVariables() {
		return new GetAllVariables();
	}

	/**
	 * Create an instance of {@link GetAllVariablesResponse }
	 * 
	 */
	public GetAllVariablesResponse createGetAllVariablesResponse() {
		return new GetAllVariablesResponse();
	}

	/**
	 * Create an instance of {@link Execute }
	 * 
	 */
	public Execute createExecute() {
		return new Execute();
	}

	/**
	 * Create an instance of {@link GetXmtFileListResponse }
	 * 
	 */
	public GetXmtFileListResponse createGetXmtFileListResponse() {
		return new GetXmtFileListResponse();
	}

	/**
	 * Create an instance of {@link GetXmtFileList }
	 * 
	 */
	public GetXmtFileList createGetXmtFileList() {
		return new GetXmtFileList();
	}

	/**
	 * Create an instance of {@link WSDKException }
	 * 
	 */
	public WSDKException createWSDKException() {
		// This is the empty fault-detail bean of this package, not a Throwable. The thrown form is
		// WSDKException_Exception, which carries one of these beans as its fault info.
		return new WSDKException();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Execute }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "execute")
	public JAXBElement<Execute> createExecute(Execute value) {
		// A null scope declares the element as global, so it can stand as the root of a message.
		// The value is wrapped as passed, not copied here.
		return new JAXBElement<Execute>(_Execute_QNAME, Execute.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetAllVariablesResponse
	 * }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getAllVariablesResponse")
	public JAXBElement<GetAllVariablesResponse> createGetAllVariablesResponse(GetAllVariablesResponse value) {
		return new JAXBElement<GetAllVariablesResponse>(_GetAllVariablesResponse_QNAME, GetAllVariablesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetAllVariables }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getAllVariables")
	public JAXBElement<GetAllVariables> createGetAllVariables(GetAllVariables value) {
		return new JAXBElement<GetAllVariables>(_GetAllVariables_QNAME, GetAllVariables.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetXmtFileListResponse
	 * }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getXmtFileListResponse")
	public JAXBElement<GetXmtFileListResponse> createGetXmtFileListResponse(GetXmtFileListResponse value) {
		return new JAXBElement<GetXmtFileListResponse>(_GetXmtFileListResponse_QNAME, GetXmtFileListResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetXmtFileList }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "getXmtFileList")
	public JAXBElement<GetXmtFileList> createGetXmtFileList(GetXmtFileList value) {
		return new JAXBElement<GetXmtFileList>(_GetXmtFileList_QNAME, GetXmtFileList.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ExecuteResponse
	 * }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "executeResponse")
	public JAXBElement<ExecuteResponse> createExecuteResponse(ExecuteResponse value) {
		return new JAXBElement<ExecuteResponse>(_ExecuteResponse_QNAME, ExecuteResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link WSDKException }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "WSDKException")
	public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
		return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
	}

}
