package com.evvalio.sdk.services.level1.metadata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.evvalio.sdk.services.level1.metadata package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * All element names share the service namespace used by MetaData. Local names must equal the
     * wrapper localName values exactly, case included: requests start lowercase, responses end in
     * Response, and only the fault is capitalised.
     */
    private final static QName _WSDKException_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "WSDKException");
    private final static QName _GetProcessActivityBOListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessActivityBOListResponse");
    private final static QName _GetBOMapListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getBOMapListResponse");
    private final static QName _GetBusinessCategoryListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getBusinessCategoryListResponse");
    private final static QName _GetBOList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getBOList");
    private final static QName _GetBusinessCategoryList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getBusinessCategoryList");
    private final static QName _GetProcessActivityList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessActivityList");
    private final static QName _GetProcessGroupList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessGroupList");
    private final static QName _GetProcessListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessListResponse");
    private final static QName _GetProcessActivityBOList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessActivityBOList");
    private final static QName _GetProcessActivityListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessActivityListResponse");
    private final static QName _GetBOMapList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getBOMapList");
    private final static QName _GetProcessGroupListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessGroupListResponse");
    private final static QName _GetBOListResponse_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getBOListResponse");
    private final static QName _GetProcessList_QNAME = new QName("http://level1.services.sdk.evvalio.com/", "getProcessList");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.evvalio.sdk.services.level1.metadata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetBusinessCategoryListResponse }
     * 
     */
    public GetBusinessCategoryListResponse createGetBusinessCategoryListResponse() {
        // The no-argument factories return fresh beans with every field null; they do no
        // validation and keep no reference to what they create.
        return new GetBusinessCategoryListResponse();
    }

    /**
     * Create an instance of {@link WSDKException }
     * 
     */
    public WSDKException createWSDKException() {
        // Returns the bare fault bean; the one-argument overload with the same name further down
        // returns it wrapped as a global element instead.
        return new WSDKException();
    }

    /**
     * Create an instance of {@link GetBOMapListResponse }
     * 
     */
    public GetBOMapListResponse createGetBOMapListResponse() {
        return new GetBOMapListResponse();
    }

    /**
     * Create an instance of {@link GetProcessListResponse }
     * 
     */
    public GetProcessListResponse createGetProcessListResponse() {
        return new GetProcessListResponse();
    }

    /**
     * Create an instance of {@link GetProcessActivityList }
     * 
     */
    public GetProcessActivityList createGetProcessActivityList() {
        return new GetProcessActivityList();
    }

    /**
     * Create an instance of {@link GetBOList }
     * 
     */
    public GetBOList createGetBOList() {
        return new GetBOList();
    }

    /**
     * Create an instance of {@link GetBusinessCategoryList }
     * 
     */
    public GetBusinessCategoryList createGetBusinessCategoryList() {
        // The bean has no fields, so any instance marshals to an empty getBusinessCategoryList
        // element.
        return new GetBusinessCategoryList();
    }

    /**
     * Create an instance of {@link GetBOListResponse }
     * 
     */
    public GetBOListResponse createGetBOListResponse() {
        return new GetBOListResponse();
    }

    /**
     * Create an instance of {@link GetProcessActivityBOListResponse }
     * 
     */
    public GetProcessActivityBOListResponse createGetProcessActivityBOListResponse() {
        return new GetProcessActivityBOListResponse();
    }

    /**
     * Create an instance of {@link GetProcessActivityBOList }
     * 
     */
    public GetProcessActivityBOList createGetProcessActivityBOList() {
        return new GetProcessActivityBOList();
    }

    /**
     * Create an instance of {@link GetProcessActivityListResponse }
     * 
     */
    public GetProcessActivityListResponse createGetProcessActivityListResponse() {
        return new GetProcessActivityListResponse();
    }

    /**
     * Create an instance of {@link GetBOMapList }
     * 
     */
    public GetBOMapList createGetBOMapList() {
        return new GetBOMapList();
    }

    /**
     * Create an instance of {@link GetProcessGroupListResponse }
     * 
     */
    public GetProcessGroupListResponse createGetProcessGroupListResponse() {
        return new GetProcessGroupListResponse();
    }

    /**
     * Create an instance of {@link GetProcessList }
     * 
     */
    public GetProcessList createGetProcessList() {
        return new GetProcessList();
    }

    /**
     * Create an instance of {@link GetProcessGroupList }
     * 
     */
    public GetProcessGroupList createGetProcessGroupList() {
        return new GetProcessGroupList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSDKException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        // A null scope declares a global element, so this QName resolves anywhere in a document
        // rather than only inside one enclosing type.
        return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessActivityBOListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessActivityBOListResponse")
    public JAXBElement<GetProcessActivityBOListResponse> createGetProcessActivityBOListResponse(GetProcessActivityBOListResponse value) {
        // Each response element name is the operation name plus Response, paired with its own
        // QName constant declared at the top.
        return new JAXBElement<GetProcessActivityBOListResponse>(_GetProcessActivityBOListResponse_QNAME, GetProcessActivityBOListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBOMapListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getBOMapListResponse")
    public JAXBElement<GetBOMapListResponse> createGetBOMapListResponse(GetBOMapListResponse value) {
        return new JAXBElement<GetBOMapListResponse>(_GetBOMapListResponse_QNAME, GetBOMapListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBusinessCategoryListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getBusinessCategoryListResponse")
    public JAXBElement<GetBusinessCategoryListResponse> createGetBusinessCategoryListResponse(GetBusinessCategoryListResponse value) {
        return new JAXBElement<GetBusinessCategoryListResponse>(_GetBusinessCategoryListResponse_QNAME, GetBusinessCategoryListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBOList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getBOList")
    public JAXBElement<GetBOList> createGetBOList(GetBOList value) {
        // GetBOList carries no XmlRootElement, so marshalling it as a top-level element needs this
        // wrapper to supply the getBOList name.
        return new JAXBElement<GetBOList>(_GetBOList_QNAME, GetBOList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBusinessCategoryList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getBusinessCategoryList")
    public JAXBElement<GetBusinessCategoryList> createGetBusinessCategoryList(GetBusinessCategoryList value) {
        // Wraps the empty request bean; the element itself is the whole request because the
        // operation has no parameter.
        return new JAXBElement<GetBusinessCategoryList>(_GetBusinessCategoryList_QNAME, GetBusinessCategoryList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessActivityList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessActivityList")
    public JAXBElement<GetProcessActivityList> createGetProcessActivityList(GetProcessActivityList value) {
        // Same pattern as the other request wrappers: the QName comes from the matching constant,
        // and the declared type is the exact request class.
        return new JAXBElement<GetProcessActivityList>(_GetProcessActivityList_QNAME, GetProcessActivityList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessGroupList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessGroupList")
    public JAXBElement<GetProcessGroupList> createGetProcessGroupList(GetProcessGroupList value) {
        return new JAXBElement<GetProcessGroupList>(_GetProcessGroupList_QNAME, GetProcessGroupList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessListResponse")
    public JAXBElement<GetProcessListResponse> createGetProcessListResponse(GetProcessListResponse value) {
        return new JAXBElement<GetProcessListResponse>(_GetProcessListResponse_QNAME, GetProcessListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessActivityBOList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessActivityBOList")
    public JAXBElement<GetProcessActivityBOList> createGetProcessActivityBOList(GetProcessActivityBOList value) {
        // The element is named getProcessActivityBOList with a lowercase g, while its only child
        // is ActivityUUID; the two names are independent and each must match the server.
        return new JAXBElement<GetProcessActivityBOList>(_GetProcessActivityBOList_QNAME, GetProcessActivityBOList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessActivityListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessActivityListResponse")
    public JAXBElement<GetProcessActivityListResponse> createGetProcessActivityListResponse(GetProcessActivityListResponse value) {
        return new JAXBElement<GetProcessActivityListResponse>(_GetProcessActivityListResponse_QNAME, GetProcessActivityListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBOMapList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getBOMapList")
    public JAXBElement<GetBOMapList> createGetBOMapList(GetBOMapList value) {
        // Request and response elements for getBOMapList use separate QName constants; swapping
        // them would send a response element as a request.
        return new JAXBElement<GetBOMapList>(_GetBOMapList_QNAME, GetBOMapList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessGroupListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessGroupListResponse")
    public JAXBElement<GetProcessGroupListResponse> createGetProcessGroupListResponse(GetProcessGroupListResponse value) {
        return new JAXBElement<GetProcessGroupListResponse>(_GetProcessGroupListResponse_QNAME, GetProcessGroupListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetBOListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getBOListResponse")
    public JAXBElement<GetBOListResponse> createGetBOListResponse(GetBOListResponse value) {
        return new JAXBElement<GetBOListResponse>(_GetBOListResponse_QNAME, GetBOListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetProcessList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://level1.services.sdk.evvalio.com/", name = "getProcessList")
    public JAXBElement<GetProcessList> createGetProcessList(GetProcessList value) {
        // Each QName constant is used by exactly one method here, so renaming an element means
        // changing the constant and the XmlElementDecl name together.
        return new JAXBElement<GetProcessList>(_GetProcessList_QNAME, GetProcessList.class, null, value);
    }

}
