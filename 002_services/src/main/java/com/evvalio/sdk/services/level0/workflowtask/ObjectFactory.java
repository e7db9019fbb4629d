/*
 * JAXB registry for the workflowtask package: each method builds a fresh, empty instance of one of
 * the package's bound classes, and JAXB reads the registry to find those classes when a context is
 * built for the package. Classes and their Response counterparts come in pairs, such as
 * CompleteTask and CompleteTaskResponse. Nothing is cached or shared between calls, so every
 * instance can be filled and marshalled on its own.
 */
package com.evvalio.sdk.services.level0.workflowtask;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB instantiates the registry itself, so this public no-argument constructor must stay.
	 */
	public ObjectFactory() {
	}

	/**
	 * Each create method only calls the no-argument constructor and returns the new object, so the
	 * caller owns it and must fill it before use.
	 */
	public CancelOtherProcessTaskInstanceResponse createCancelOtherProcessTaskInstanceResponse() {
		return new CancelOtherProcessTaskInstanceResponse();
	}

	public AppendProcessTaskInstanceResponse createAppendProcessTaskInstanceResponse() {
		return new AppendProcessTaskInstanceResponse();
	}

	/**
	 * TagRead and TagReadResponse follow the same plain pattern; no method here takes arguments or
	 * declares exceptions.
	 */
	public TagReadResponse createTagReadResponse() {
		return new TagReadResponse();
	}

	public CloseAppendProcessTaskInstanceResponse createCloseAppendProcessTaskInstanceResponse() {
		return new CloseAppendProcessTaskInstanceResponse();
	}

	public GetNextStepNoResponse createGetNextStepNoResponse() {
		return new GetNextStepNoResponse();
	}

	public GetNextParticipantsResponse createGetNextParticipantsResponse() {
		return new GetNextParticipantsResponse();
	}

	public RemoveOpinionHistory createRemoveOpinionHistory() {
		return new RemoveOpinionHistory();
	}

	public AppendOpinionHistoryResponse createAppendOpinionHistoryResponse() {
		return new AppendOpinionHistoryResponse();
	}

	public CancelOtherProcessTaskInstance createCancelOtherProcessTaskInstance() {
		return new CancelOtherProcessTaskInstance();
	}

	public CreateCCProcessTaskInstance createCreateCCProcessTaskInstance() {
		return new CreateCCProcessTaskInstance();
	}

	/**
	 * The methods follow no grouping, so a class and its response factory can sit far apart, as
	 * createAppendAuditMenuHistory and createAppendAuditMenuHistoryResponse do.
	 */
	public AppendAuditMenuHistory createAppendAuditMenuHistory() {
		return new AppendAuditMenuHistory();
	}

	public UndoTaskTransactionResponse createUndoTaskTransactionResponse() {
		return new UndoTaskTransactionResponse();
	}

	public SaveAuditMenuResponse createSaveAuditMenuResponse() {
		return new SaveAuditMenuResponse();
	}

	public CompleteTask createCompleteTask() {
		return new CompleteTask();
	}

	public CreateProcessTaskInstance createCreateProcessTaskInstance() {
		return new CreateProcessTaskInstance();
	}

	public TagRead createTagRead() {
		return new TagRead();
	}

	public CloseAppendProcessTaskInstance createCloseAppendProcessTaskInstance() {
		return new CloseAppendProcessTaskInstance();
	}

	public SuspendProcessTaskInstanceResponse createSuspendProcessTaskInstanceResponse() {
		return new SuspendProcessTaskInstanceResponse();
	}

	public RemoveAuditMenuHistoryResponse createRemoveAuditMenuHistoryResponse() {
		return new RemoveAuditMenuHistoryResponse();
	}

	public SuspendProcessTaskInstance createSuspendProcessTaskInstance() {
		return new SuspendProcessTaskInstance();
	}

	/**
	 * CreateProcessTaskInstance1Response pairs with CreateProcessTaskInstance1, a class separate
	 * from CreateProcessTaskInstance, so the create methods for the two are not interchangeable.
	 */
	public CreateProcessTaskInstance1Response createCreateProcessTaskInstance1Response() {
		return new CreateProcessTaskInstance1Response();
	}

	public IsCloseResponse createIsCloseResponse() {
		return new IsCloseResponse();
	}

	public DelegateTaskResponse createDelegateTaskResponse() {
		return new DelegateTaskResponse();
	}

	public GetActivityParticipantsResponse createGetActivityParticipantsResponse() {
		return new GetActivityParticipantsResponse();
	}

	public RemoveOpinionHistoryResponse createRemoveOpinionHistoryResponse() {
		return new RemoveOpinionHistoryResponse();
	}

	public CloseProcessTaskInstanceResponse createCloseProcessTaskInstanceResponse() {
		return new CloseProcessTaskInstanceResponse();
	}

	public CompleteTaskResponse createCompleteTaskResponse() {
		return new CompleteTaskResponse();
	}

	public CreateCCProcessTaskInstanceResponse createCreateCCProcessTaskInstanceResponse() {
		return new CreateCCProcessTaskInstanceResponse();
	}

	public ResumeProcessTaskInstance createResumeProcessTaskInstance() {
		return new ResumeProcessTaskInstance();
	}

	public GetNextParticipants createGetNextParticipants() {
		return new GetNextParticipants();
	}

	public UndoTaskTransaction createUndoTaskTransaction() {
		return new UndoTaskTransaction();
	}

	public GetAuditMenus createGetAuditMenus() {
		return new GetAuditMenus();
	}

	public AppendOpinionHistory createAppendOpinionHistory() {
		return new AppendOpinionHistory();
	}

	public CreateProcessTaskInstance1 createCreateProcessTaskInstance1() {
		return new CreateProcessTaskInstance1();
	}

	public GetActivityParticipants createGetActivityParticipants() {
		return new GetActivityParticipants();
	}

	public SaveAuditMenu createSaveAuditMenu() {
		return new SaveAuditMenu();
	}

	/**
	 * Returns this package's CloseProcessTaskInstance, a distinct class from the like-named one in
	 * the wftask package even though both share a simple name.
	 */
	public CloseProcessTaskInstance createCloseProcessTaskInstance() {
		return new CloseProcessTaskInstance();
	}

	public AppendProcessTaskInstance createAppendProcessTaskInstance() {
		return new AppendProcessTaskInstance();
	}

	public GetNextStepNo createGetNextStepNo() {
		return new GetNextStepNo();
	}

	public RemoveProcessTaskInstanceResponse createRemoveProcessTaskInstanceResponse() {
		return new RemoveProcessTaskInstanceResponse();
	}

	public RemoveProcessTaskInstance createRemoveProcessTaskInstance() {
		return new RemoveProcessTaskInstance();
	}

	public CreateProcessTaskInstanceResponse createCreateProcessTaskInstanceResponse() {
		return new CreateProcessTaskInstanceResponse();
	}

	public GetAuditMenusResponse createGetAuditMenusResponse() {
		return new GetAuditMenusResponse();
	}

	public RemoveAuditMenuHistory createRemoveAuditMenuHistory() {
		return new RemoveAuditMenuHistory();
	}

	public AppendAuditMenuHistoryResponse createAppendAuditMenuHistoryResponse() {
		return new AppendAuditMenuHistoryResponse();
	}

	public ResumeProcessTaskInstanceResponse createResumeProcessTaskInstanceResponse() {
		return new ResumeProcessTaskInstanceResponse();
	}

	public IsClose createIsClose() {
		return new IsClose();
	}

	/**
	 * JAXB learns of a class through this registry only if it has a create method here or is
	 * referenced from a class that does, so a new bound class needs a matching method.
	 */
	public DelegateTask createDelegateTask() {
		return new DelegateTask();
	}
}
