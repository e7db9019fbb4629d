/*
 * Builds the request, response and fault beans of the workflow web-service package for JAXB, which
 * finds this class through its registry annotation and can call its factory methods when
 * unmarshalling. Each no-argument create method returns a fresh, unpopulated instance that callers
 * fill through setters before marshalling. The WSDKException bean has no root-element annotation,
 * so the last method wraps it in a JAXBElement under the shared QName, letting it be written as
 * the fault element.
 */
package com.evvalio.sdk.services.level0.wf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Marks this class as the factory JAXB scans for element declarations and create methods when a
 * context is built for this package.
 */
@XmlRegistry
public class ObjectFactory {
    
    private final static QName _WSDKException_QNAME = new QName("http://workflow.level0.services.sdk.evvalio.com/", "WSDKException");
    
    /**
     * JAXB instantiates the registry reflectively, so a public no-argument constructor has to
     * remain.
     */
    public ObjectFactory() {
    }
    
    public GetVariableResponse createGetVariableResponse() {
        return new GetVariableResponse();
    }
    
    public CreateProcessInstance2Response createCreateProcessInstance2Response() {
        return new CreateProcessInstance2Response();
    }
    
    public CloseProcessInstanceResponse createCloseProcessInstanceResponse() {
        return new CloseProcessInstanceResponse();
    }
    
    /**
     * The new bean has both int ids at 0 and userId and varName null; under field access the null
     * strings are left out of the XML, matching their minOccurs 0.
     */
    public GetVariable createGetVariable() {
        return new GetVariable();
    }
    
    public ResetProcessApproval createResetProcessApproval() {
        return new ResetProcessApproval();
    }
    
    public GetProcessOpinionListResponse createGetProcessOpinionListResponse() {
        return new GetProcessOpinionListResponse();
    }
    
    /**
     * Its only field is a primitive int, so an id that is never set is sent as 0 instead of being
     * omitted.
     */
    public IsClose createIsClose() {
        return new IsClose();
    }
    
    public GetCurrentTaskCount createGetCurrentTaskCount() {
        return new GetCurrentTaskCount();
    }
    
    public RemoveProcessInstancesResponse createRemoveProcessInstancesResponse() {
        return new RemoveProcessInstancesResponse();
    }
    
    public GetCurrentStepName createGetCurrentStepName() {
        return new GetCurrentStepName();
    }
    
    public RemoveProcessInstanceResponse createRemoveProcessInstanceResponse() {
        return new RemoveProcessInstanceResponse();
    }
    
    /**
     * The id list starts null and is created on the first getProcessInstanceIds call; ids are
     * added to that live list, as the class has no setter.
     */
    public RemoveProcessInstances createRemoveProcessInstances() {
        return new RemoveProcessInstances();
    }
    
    public GetCurrentTaskCountResponse createGetCurrentTaskCountResponse() {
        return new GetCurrentTaskCountResponse();
    }
    
    public ReactiveProcessInstance createReactiveProcessInstance() {
        return new ReactiveProcessInstance();
    }
    
    /**
     * Returns the bare fault bean, which has no fields; because it is not a root element, it is
     * marshalled on its own only through the wrapping overload below.
     */
    public WSDKException createWSDKException() {
        return new WSDKException();
    }
    
    public AssignVariableResponse createAssignVariableResponse() {
        return new AssignVariableResponse();
    }
    
    public CreateBOInstanceResponse createCreateBOInstanceResponse() {
        return new CreateBOInstanceResponse();
    }
    
    public CreateProcessInstance1 createCreateProcessInstance1() {
        return new CreateProcessInstance1();
    }
    
    public AssignVariable createAssignVariable() {
        return new AssignVariable();
    }
    
    public CreateProcessInstance3Response createCreateProcessInstance3Response() {
        return new CreateProcessInstance3Response();
    }
    
    public GetProcessModelList createGetProcessModelList() {
        return new GetProcessModelList();
    }
    
    public CreateInstancesResponse createCreateInstancesResponse() {
        return new CreateInstancesResponse();
    }
    
    public CreateInstances createCreateInstances() {
        return new CreateInstances();
    }
    
    public NotifyMessageByMailResponse createNotifyMessageByMailResponse() {
        return new NotifyMessageByMailResponse();
    }
    
    public RemoveProcessInstance createRemoveProcessInstance() {
        return new RemoveProcessInstance();
    }
    
    public GetCurrentStepNameResponse createGetCurrentStepNameResponse() {
        return new GetCurrentStepNameResponse();
    }
    
    public CloseProcessInstance createCloseProcessInstance() {
        return new CloseProcessInstance();
    }
    
    public RemoteSubProcessClose createRemoteSubProcessClose() {
        return new RemoteSubProcessClose();
    }
    
    public GetProcessModelListResponse createGetProcessModelListResponse() {
        return new GetProcessModelListResponse();
    }
    
    public AssignVariables createAssignVariables() {
        return new AssignVariables();
    }
    
    public ReactiveProcessInstanceResponse createReactiveProcessInstanceResponse() {
        return new ReactiveProcessInstanceResponse();
    }
    
    public ResetProcessApprovalResponse createResetProcessApprovalResponse() {
        return new ResetProcessApprovalResponse();
    }
    
    public NotifyMessageByMail createNotifyMessageByMail() {
        return new NotifyMessageByMail();
    }
    
    public AssignVariablesResponse createAssignVariablesResponse() {
        return new AssignVariablesResponse();
    }
    
    public CreateBOInstance createCreateBOInstance() {
        return new CreateBOInstance();
    }
    
    public CreateProcessInstance1Response createCreateProcessInstance1Response() {
        return new CreateProcessInstance1Response();
    }
    
    public GetParticipantsHistoryOfProcessInstance createGetParticipantsHistoryOfProcessInstance() {
        return new GetParticipantsHistoryOfProcessInstance();
    }
    
    public CreateProcessInstance3 createCreateProcessInstance3() {
        return new CreateProcessInstance3();
    }
    
    public IsCloseResponse createIsCloseResponse() {
        return new IsCloseResponse();
    }
    
    public RemoteSubProcessCloseResponse createRemoteSubProcessCloseResponse() {
        return new RemoteSubProcessCloseResponse();
    }
    
    public CreateProcessInstance2 createCreateProcessInstance2() {
        return new CreateProcessInstance2();
    }
    
    public GetVariables createGetVariables() {
        return new GetVariables();
    }
    
    public GetProcessOpinionList createGetProcessOpinionList() {
        return new GetProcessOpinionList();
    }
    
    public GetParticipantsHistoryOfProcessInstanceResponse createGetParticipantsHistoryOfProcessInstanceResponse() {
        return new GetParticipantsHistoryOfProcessInstanceResponse();
    }
    
    public GetVariablesResponse createGetVariablesResponse() {
        return new GetVariablesResponse();
    }
    
    /**
     * Declares WSDKException as a global element, so when reading a fault JAXB maps that element
     * name back to the WSDKException class.
     */
    @XmlElementDecl(namespace = "http://workflow.level0.services.sdk.evvalio.com/", name = "WSDKException")
    public JAXBElement<WSDKException> createWSDKException(WSDKException value) {
        // A null scope marks the element as global rather than local to one enclosing class.
        return new JAXBElement<WSDKException>(_WSDKException_QNAME, WSDKException.class, null, value);
    }
    
}
