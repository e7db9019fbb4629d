/*
 * Stand-in for the platform's engine factory, which is not in this repository. It hands out the
 * SDK's own API implementations (com.evvalio.sdk.local.api.internal.XxxAPIImpl, found by name
 * since the SDK is built after the stand-in), a new one on each call, and the engine behaviours.
 */
package com.evvalio.bpms.bpmn.engine.core;

import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.bpmn.engine.core.delegate.ActivityBehaviorInterface;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessBehaviorInterface;
import com.evvalio.exception.AWSException;

public class BPMEngineFactory {

	private static final BPMEngineFactory INSTANCE = new BPMEngineFactory();

	public static BPMEngineFactory getInstance() {
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	private <T> T create(String name) {
		try {
			return (T) Class.forName("com.evvalio.sdk.local.api.internal." + name + "Impl").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new AWSException("API " + name + " is not in the class path", e);
		}
	}

	public <T> T createPlatformAPI() {
		return create("PlatformAPI");
	}

	public <T> T createPermAPI() {
		return create("PermAPI");
	}

	public <T> T createProcessAPI() {
		return create("ProcessAPI");
	}

	public <T> T createProcessQueryAPI() {
		return create("ProcessQueryAPI");
	}

	public <T> T createTaskAPI() {
		return create("TaskAPI");
	}

	public <T> T createTaskQueryAPI() {
		return create("TaskQueryAPI");
	}

	public <T> T createHistoryTaskQueryAPI() {
		return create("HistoryTaskQueryAPI");
	}

	public <T> T createDelegationAPI() {
		return create("DelegationAPI");
	}

	public <T> T createRepositoryAPI() {
		return create("RepositoryAPI");
	}

	public <T> T createManagementAPI() {
		return create("ManagementAPI");
	}

	public <T> T createBOAPI() {
		return create("BOAPI");
	}

	public <T> T createAppAPI() {
		return create("AppAPI");
	}

	public <T> T createPortalAPI() {
		return create("PortalAPI");
	}

	public <T> T createORGAPI() {
		return create("ORGAPI");
	}

	public <T> T createDCAPI() {
		return create("DCAPI");
	}

	public <T> T createRuleAPI() {
		return create("RuleAPI");
	}

	public <T> T createPALRepositoryQueryAPI() {
		return create("PALRepositoryQueryAPI");
	}

	public <T> T createPALMethodQueryAPI() {
		return create("PALMethodQueryAPI");
	}

	public <T> T createPALDiagramQueryAPI() {
		return create("PALDiagramQueryAPI");
	}

	public <T> T createPALPermAPI() {
		return create("PALPermAPI");
	}

	public <T> T createPALPublishAPI() {
		return create("PALPublishAPI");
	}

	public <T> T createFormAPI() {
		return create("FormAPI");
	}

	public <T> T createSLAAPI() {
		return create("SLAAPI");
	}

	public <T> T createNotificationAPI() {
		return create("NotificationAPI");
	}

	/**
	 * Removes the process instance of the context with its tasks and data; the parameter
	 * deleteSubInsts (true when not given) says whether its sub-process instances go too.
	 */
	public ProcessBehaviorInterface createProcessBehavior() {
		return ctx -> ProcessAPIManager.getInstance().delete(ctx.getProcessInstance(), !Boolean.FALSE.equals(ctx.getParameter("deleteSubInsts")));
	}

	/** Runs the call activity task of the context: creates and starts its sub-process instance. */
	public ActivityBehaviorInterface createCallActivityBehavior() {
		return ctx -> {
			if (!ctx.isSimulation()) {
				ProcessAPIManager.getInstance().startSubProcess(ctx.getTaskInstance());
			}
		};
	}
}
