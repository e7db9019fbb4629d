/*
 * JAXB registry for the worklist web-service package: a JAXB context built on this package uses
 * these factory methods to create empty request, response and fault objects while unmarshalling.
 * Each no-argument method returns a new instance whose fields hold Java defaults (null strings,
 * zero ints), so callers fill them through setters before marshalling. The single element-wrapping
 * method pairs a fault value with a fixed qualified name, so no call order or shared state is
 * involved.
 */
package com.evvalio.sdk.services.level0.worklist;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Without this marker, JAXB would not scan the class for create methods and the element
 * declaration below.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _WSDKException_QNAME = new QName("http://level0.services.sdk.evvalio.com/", "WSDKException");

    
    public ObjectFactory() {
    }

    
    public GetTaskList1 createGetTaskList1() {
        return new GetTaskList1();
    }

    
    public GetHistoryTaskListResponse createGetHistoryTaskListResponse() {
        return new GetHistoryTaskListResponse();
    }

    
    public CreateEAITask createCreateEAITask() {
        return new CreateEAITask();
    }

    
    /**
     * The taskType int is always marshalled, because a primitive cannot be null; if never set it
     * goes out as 0.
     */
    public GetTaskCount createGetTaskCount() {
        return new GetTaskCount();
    }

    
    public CloseEAITask createCloseEAITask() {
        return new CloseEAITask();
    }

    
    public GetTaskExecuteURLResponse createGetTaskExecuteURLResponse() {
        return new GetTaskExecuteURLResponse();
    }

    
    public GetHistoryTaskList2 createGetHistoryTaskList2() {
        return new GetHistoryTaskList2();
    }

    
    public GetFlowTrackURL createGetFlowTrackURL() {
        return new GetFlowTrackURL();
    }

    
    public GetFlowTrackURLResponse createGetFlowTrackURLResponse() {
        return new GetFlowTrackURLResponse();
    }

    
    public GetHistoryTaskList1Response createGetHistoryTaskList1Response() {
        return new GetHistoryTaskList1Response();
    }

    
    public GetHistoryTaskList createGetHistoryTaskList() {
        return new GetHistoryTaskList();
    }

    
    public GetTaskList3 createGetTaskList3() {
        return new GetTaskList3();
    }

    
    public GetHistoryTaskList3Response createGetHistoryTaskList3Response() {
        return new GetHistoryTaskList3Response();
    }

    
    public WSDKException createWSDKException() {
        return new WSDKException();
    }

    
    public GetHistoryTaskList2Response createGetHistoryTaskList2Response() {
        return new GetHistoryTaskList2Response();
    }

    
    public GetHistoryTaskList3 createGetHistoryTaskList3() {
        return new GetHistoryTaskList3();
    }

    
    public GetTaskCountResponse createGetTaskCountResponse() {
        return new GetTaskCountResponse();
    }

    
    public GetHistoryTaskCount createGetHistoryTaskCount() {
        return new GetHistoryTaskCount();
    }

    
    /**
     * GetTaskList2 pages with start and limit, while GetTaskList caps results with top; all of
     * these ints default to 0.
     */
    public GetTaskList2 createGetTaskList2() {
        return new GetTaskList2();
    }

    
    public CreateEAITaskResponse createCreateEAITaskResponse() {
        return new CreateEAITaskResponse();
    }

    
    public GetTaskListResponse createGetTaskListResponse() {
        return new GetTaskListResponse();
    }

    
    public GetHistoryTaskList1 createGetHistoryTaskList1() {
        return new GetHistoryTaskList1();
    }

    
    public GetTaskList3Response createGetTaskList3Response() {
        return new GetTaskList3Response();
    }

    
    public CloseEAITaskResponse createCloseEAITaskResponse() {
        return new CloseEAITaskResponse();
    }

    
    public GetHistoryTaskCountResponse createGetHistoryTaskCountResponse() {
        return new GetHistoryTaskCountResponse();
    }

    
    public GetTaskList2Response createGetTaskList2Response() {
        return new GetTaskList2Response();
    }

    
    public GetTaskList createGetTaskList() {
        return new GetTaskList();
    }

    
    public GetTaskList1Response createGetTaskList1Response() {
        return new GetTaskList1Response();
    }

    
    public GetTaskExecuteURL createGetTaskExecuteURL() {
        return new GetTaskExecuteURL();
    }

    
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        // A null scope makes JAXBElement treat this as a global element declaration, not one
        // scoped to an enclosing class.
        return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
    }

}
