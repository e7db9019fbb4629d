package com.evvalio.sdk.services.level0.wftask;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.evvalio.sdk.services.level0.wftask package.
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

    private final static QName _WSDKException_QNAME = new QName(
            "http://level0.services.sdk.evvalio.com/", "WSDKException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.evvalio.sdk.services.level0.wftask
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CreateCCProcessTaskInstanceResponse }
     * 
     */
    public CreateCCProcessTaskInstanceResponse createCreateCCProcessTaskInstanceResponse() {
        // A JAXBContext built from this package finds its classes through the return types of
        // these factory methods. Removing a method can leave its class out of such a context. New
        // instances hold Java defaults: int fields are 0 and String fields are null.
        return new CreateCCProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link GetNextParticipants }
     * 
     */
    public GetNextParticipants createGetNextParticipants() {
        return new GetNextParticipants();
    }

    /**
     * Create an instance of {@link UndoTaskTransaction }
     * 
     */
    public UndoTaskTransaction createUndoTaskTransaction() {
        return new UndoTaskTransaction();
    }

    /**
     * Create an instance of {@link GetNextStepNo }
     * 
     */
    public GetNextStepNo createGetNextStepNo() {
        return new GetNextStepNo();
    }

    /**
     * Create an instance of {@link AppendOpinionHistory }
     * 
     */
    public AppendOpinionHistory createAppendOpinionHistory() {
        return new AppendOpinionHistory();
    }

    /**
     * Create an instance of {@link CreateProcessTaskInstance }
     * 
     */
    public CreateProcessTaskInstance createCreateProcessTaskInstance() {
        return new CreateProcessTaskInstance();
    }

    /**
     * Create an instance of {@link RemoveProcessTaskInstanceResponse }
     * 
     */
    public RemoveProcessTaskInstanceResponse createRemoveProcessTaskInstanceResponse() {
        // The response classes declare no fields, so each one marshals to an empty element. The
        // call's only result is whether a fault comes back.
        return new RemoveProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link CreateProcessTaskInstance1Response }
     * 
     */
    public CreateProcessTaskInstance1Response createCreateProcessTaskInstance1Response() {
        return new CreateProcessTaskInstance1Response();
    }

    /**
     * Create an instance of {@link CancelOtherProcessTaskInstance }
     * 
     */
    public CancelOtherProcessTaskInstance createCancelOtherProcessTaskInstance() {
        return new CancelOtherProcessTaskInstance();
    }

    /**
     * Create an instance of {@link CloseProcessTaskInstance }
     * 
     */
    public CloseProcessTaskInstance createCloseProcessTaskInstance() {
        return new CloseProcessTaskInstance();
    }

    /**
     * Create an instance of {@link SaveAuditMenu }
     * 
     */
    public SaveAuditMenu createSaveAuditMenu() {
        return new SaveAuditMenu();
    }

    /**
     * Create an instance of {@link CreateCCProcessTaskInstance }
     * 
     */
    public CreateCCProcessTaskInstance createCreateCCProcessTaskInstance() {
        return new CreateCCProcessTaskInstance();
    }

    /**
     * Create an instance of {@link GetNextStepNoResponse }
     * 
     */
    public GetNextStepNoResponse createGetNextStepNoResponse() {
        return new GetNextStepNoResponse();
    }

    /**
     * Create an instance of {@link CreateProcessTaskInstance1 }
     * 
     */
    public CreateProcessTaskInstance1 createCreateProcessTaskInstance1() {
        return new CreateProcessTaskInstance1();
    }

    /**
     * Create an instance of {@link GetActivityParticipantsResponse }
     * 
     */
    public GetActivityParticipantsResponse createGetActivityParticipantsResponse() {
        return new GetActivityParticipantsResponse();
    }

    /**
     * Create an instance of {@link GetNextParticipantsResponse }
     * 
     */
    public GetNextParticipantsResponse createGetNextParticipantsResponse() {
        return new GetNextParticipantsResponse();
    }

    /**
     * Create an instance of {@link AppendProcessTaskInstanceResponse }
     * 
     */
    public AppendProcessTaskInstanceResponse createAppendProcessTaskInstanceResponse() {
        return new AppendProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link GetAuditMenusResponse }
     * 
     */
    public GetAuditMenusResponse createGetAuditMenusResponse() {
        return new GetAuditMenusResponse();
    }

    /**
     * Create an instance of {@link RemoveProcessTaskInstance }
     * 
     */
    public RemoveProcessTaskInstance createRemoveProcessTaskInstance() {
        return new RemoveProcessTaskInstance();
    }

    /**
     * Create an instance of {@link CreateProcessTaskInstanceResponse }
     * 
     */
    public CreateProcessTaskInstanceResponse createCreateProcessTaskInstanceResponse() {
        return new CreateProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link GetActivityParticipants }
     * 
     */
    public GetActivityParticipants createGetActivityParticipants() {
        return new GetActivityParticipants();
    }

    /**
     * Create an instance of {@link SaveAuditMenuResponse }
     * 
     */
    public SaveAuditMenuResponse createSaveAuditMenuResponse() {
        return new SaveAuditMenuResponse();
    }

    /**
     * Create an instance of {@link SuspendProcessTaskInstanceResponse }
     * 
     */
    public SuspendProcessTaskInstanceResponse createSuspendProcessTaskInstanceResponse() {
        return new SuspendProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link CloseProcessTaskInstanceResponse }
     * 
     */
    public CloseProcessTaskInstanceResponse createCloseProcessTaskInstanceResponse() {
        return new CloseProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link IsClose }
     * 
     */
    public IsClose createIsClose() {
        return new IsClose();
    }

    /**
     * Create an instance of {@link AppendOpinionHistoryResponse }
     * 
     */
    public AppendOpinionHistoryResponse createAppendOpinionHistoryResponse() {
        return new AppendOpinionHistoryResponse();
    }

    /**
     * Create an instance of {@link SuspendProcessTaskInstance }
     * 
     */
    public SuspendProcessTaskInstance createSuspendProcessTaskInstance() {
        return new SuspendProcessTaskInstance();
    }

    /**
     * Create an instance of {@link AppendProcessTaskInstance }
     * 
     */
    public AppendProcessTaskInstance createAppendProcessTaskInstance() {
        return new AppendProcessTaskInstance();
    }

    /**
     * Create an instance of {@link GetAuditMenus }
     * 
     */
    public GetAuditMenus createGetAuditMenus() {
        return new GetAuditMenus();
    }

    /**
     * Create an instance of {@link AppendAuditMenuHistoryResponse }
     * 
     */
    public AppendAuditMenuHistoryResponse createAppendAuditMenuHistoryResponse() {
        return new AppendAuditMenuHistoryResponse();
    }

    /**
     * Create an instance of {@link ResumeProcessTaskInstanceResponse }
     * 
     */
    public ResumeProcessTaskInstanceResponse createResumeProcessTaskInstanceResponse() {
        return new ResumeProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link CloseAppendProcessTaskInstanceResponse }
     * 
     */
    public CloseAppendProcessTaskInstanceResponse createCloseAppendProcessTaskInstanceResponse() {
        return new CloseAppendProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link ResumeProcessTaskInstance }
     * 
     */
    public ResumeProcessTaskInstance createResumeProcessTaskInstance() {
        return new ResumeProcessTaskInstance();
    }

    /**
     * Create an instance of {@link UndoTaskTransactionResponse }
     * 
     */
    public UndoTaskTransactionResponse createUndoTaskTransactionResponse() {
        return new UndoTaskTransactionResponse();
    }

    /**
     * Create an instance of {@link AppendAuditMenuHistory }
     * 
     */
    public AppendAuditMenuHistory createAppendAuditMenuHistory() {
        return new AppendAuditMenuHistory();
    }

    /**
     * Create an instance of {@link WSDKException }
     * 
     */
    public WSDKException createWSDKException() {
        // This creates the bare fault type. Use the one-argument overload when it has to be
        // written as an XML element.
        return new WSDKException();
    }

    /**
     * Create an instance of {@link CancelOtherProcessTaskInstanceResponse }
     * 
     */
    public CancelOtherProcessTaskInstanceResponse createCancelOtherProcessTaskInstanceResponse() {
        return new CancelOtherProcessTaskInstanceResponse();
    }

    /**
     * Create an instance of {@link IsCloseResponse }
     * 
     */
    public IsCloseResponse createIsCloseResponse() {
        return new IsCloseResponse();
    }

    /**
     * Create an instance of {@link CloseAppendProcessTaskInstance }
     * 
     */
    public CloseAppendProcessTaskInstance createCloseAppendProcessTaskInstance() {
        return new CloseAppendProcessTaskInstance();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link WSDKException }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://level0.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        // A null scope makes this a global element, so it matches a top-level declaration. The
        // value is passed through without any check.
        return new JAXBElement<WSDKException>(_WSDKException_QNAME,
                WSDKException.class, null, value);
    }

}
