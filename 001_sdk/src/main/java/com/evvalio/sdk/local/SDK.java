/*
 * Static entry point that hands out every SDK API object. Twenty-four getters, from the platform
 * API to the notification API, ask the BPMEngineFactory singleton to create their API. The
 * configuration, process-data loader, CC, job, dictionary, log, AMC, SAD, process-definition
 * loader and I18N getters instead construct their Impl class with new. getVersion reads the engine
 * configuration directly. Nothing is stored in this class, so the factory alone decides whether
 * repeated calls share an object.
 */
package com.evvalio.sdk.local;

import com.evvalio.bpms.bpmn.engine.core.BPMEngineFactory;
import com.evvalio.bpms.server.AWSServerEngineConfiguration;
import com.evvalio.sdk.local.api.AMCAPI;
import com.evvalio.sdk.local.api.AppAPI;
import com.evvalio.sdk.local.api.BOAPI;
import com.evvalio.sdk.local.api.CCAPI;
import com.evvalio.sdk.local.api.ConfAPI;
import com.evvalio.sdk.local.api.DCAPI;
import com.evvalio.sdk.local.api.DelegationAPI;
import com.evvalio.sdk.local.api.DictAPI;
import com.evvalio.sdk.local.api.FormAPI;
import com.evvalio.sdk.local.api.HistoryTaskQueryAPI;
import com.evvalio.sdk.local.api.I18NAPI;
import com.evvalio.sdk.local.api.JobAPI;
import com.evvalio.sdk.local.api.LogAPI;
import com.evvalio.sdk.local.api.ManagementAPI;
import com.evvalio.sdk.local.api.NotificationAPI;
import com.evvalio.sdk.local.api.ORGAPI;
import com.evvalio.sdk.local.api.PALDiagramQueryAPI;
import com.evvalio.sdk.local.api.PALMethodQueryAPI;
import com.evvalio.sdk.local.api.PALPermAPI;
import com.evvalio.sdk.local.api.PALPublishAPI;
import com.evvalio.sdk.local.api.PALRepositoryQueryAPI;
import com.evvalio.sdk.local.api.PermAPI;
import com.evvalio.sdk.local.api.PlatformAPI;
import com.evvalio.sdk.local.api.PortalAPI;
import com.evvalio.sdk.local.api.ProcessAPI;
import com.evvalio.sdk.local.api.ProcessDataLoaderAPI;
import com.evvalio.sdk.local.api.ProcessDefLoaderAPI;
import com.evvalio.sdk.local.api.ProcessQueryAPI;
import com.evvalio.sdk.local.api.RepositoryAPI;
import com.evvalio.sdk.local.api.RuleAPI;
import com.evvalio.sdk.local.api.SADAPI;
import com.evvalio.sdk.local.api.SLAAPI;
import com.evvalio.sdk.local.api.TaskAPI;
import com.evvalio.sdk.local.api.TaskQueryAPI;
import com.evvalio.sdk.local.api.internal.AMCAPIImpl;
import com.evvalio.sdk.local.api.internal.CCAPIImpl;
import com.evvalio.sdk.local.api.internal.ConfAPIImpl;
import com.evvalio.sdk.local.api.internal.DictAPIImpl;
import com.evvalio.sdk.local.api.internal.I18NAPIImpl;
import com.evvalio.sdk.local.api.internal.JobAPIImpl;
import com.evvalio.sdk.local.api.internal.LogAPIImpl;
import com.evvalio.sdk.local.api.internal.ProcessDataLoaderAPIImpl;
import com.evvalio.sdk.local.api.internal.ProcessDefLoaderAPIImpl;
import com.evvalio.sdk.local.api.internal.SADAPIImpl;

/**
 * 流程引擎API入口
 *
 */
public class SDK {
	
	/**
	 * Reads the BPMN engine version from the server engine configuration; no factory call is made.
	 */
	public static String getVersion(){
		return AWSServerEngineConfiguration.getBpmnEngineVersion();
	}
	
	/**
	 * Factory-backed getter: each call first fetches BPMEngineFactory.getInstance() and then asks
	 * it for the API, so that singleton has to be obtainable whenever any getter of this kind
	 * runs.
	 */
	public static PlatformAPI getPlatformAPI() {
		return BPMEngineFactory.getInstance().createPlatformAPI();
	}

	/**
	 * Bypasses the factory: each call builds a new ConfAPIImpl, so two calls return two distinct
	 * objects.
	 */
	public static ConfAPI getConfAPI() {
		return new ConfAPIImpl();
	}

	public static PermAPI getPermAPI() {
		return BPMEngineFactory.getInstance().createPermAPI();
	}

	/**
	 * Same pattern as the configuration getter, a fresh ProcessDataLoaderAPIImpl per call, kept
	 * apart from the factory-created process APIs around it.
	 */
	public static ProcessDataLoaderAPI getProcessDataLoaderAPI() {
		return new ProcessDataLoaderAPIImpl();
	}

	/**
	 * Process commands and the query, task and history getters below all go through the same
	 * factory singleton.
	 */
	public static ProcessAPI getProcessAPI() {
		return BPMEngineFactory.getInstance().createProcessAPI();
	}

	public static ProcessQueryAPI getProcessQueryAPI() {
		return BPMEngineFactory.getInstance().createProcessQueryAPI();
	}

	public static TaskAPI getTaskAPI() {
		return BPMEngineFactory.getInstance().createTaskAPI();
	}

	public static TaskQueryAPI getTaskQueryAPI() {
		return BPMEngineFactory.getInstance().createTaskQueryAPI();
	}

	public static HistoryTaskQueryAPI getHistoryTaskQueryAPI() {
		return BPMEngineFactory.getInstance().createHistoryTaskQueryAPI();
	}

	public static DelegationAPI getDelegationAPI() {
		return BPMEngineFactory.getInstance().createDelegationAPI();
	}

	public static RepositoryAPI getRepositoryAPI() {
		return BPMEngineFactory.getInstance().createRepositoryAPI();
	}

	public static ManagementAPI getManagementAPI() {
		return BPMEngineFactory.getInstance().createManagementAPI();
	}

	/**
	 * The business-object API comes from the factory too; only its query and copy objects are
	 * reached through it rather than from this class.
	 */
	public static BOAPI getBOAPI() {
		return BPMEngineFactory.getInstance().createBOAPI();
	}

	public static AppAPI getAppAPI() {
		return BPMEngineFactory.getInstance().createAppAPI();
	}

	public static PortalAPI getPortalAPI() {
		return BPMEngineFactory.getInstance().createPortalAPI();
	}

	public static ORGAPI getORGAPI() {
		return BPMEngineFactory.getInstance().createORGAPI();
	}

	public static DCAPI getDCAPI() {
		return BPMEngineFactory.getInstance().createDCAPI();
	}

	public static RuleAPI getRuleAPI() {
		return BPMEngineFactory.getInstance().createRuleAPI();
	}

	public static PALRepositoryQueryAPI getPALRepositoryQueryAPI() {
		return BPMEngineFactory.getInstance().createPALRepositoryQueryAPI();
	}

	public static PALMethodQueryAPI getPALMethodQueryAPI() {
		return BPMEngineFactory.getInstance().createPALMethodQueryAPI();
	}

	public static PALDiagramQueryAPI getPALDiagramQueryAPI() {
		return BPMEngineFactory.getInstance().createPALDiagramQueryAPI();
	}

	public static PALPermAPI getPALPermAPI() {
		return BPMEngineFactory.getInstance().createPALPermAPI();
	}

	public static PALPublishAPI getPALPublishAPI() {
		return BPMEngineFactory.getInstance().createPALPublishAPI();
	}

	public static FormAPI getFormAPI() {
		return BPMEngineFactory.getInstance().createFormAPI();
	}

	public static SLAAPI getSLAAPI() {
		return BPMEngineFactory.getInstance().createSLAAPI();
	}

	public static NotificationAPI getNotificationAPI() {
		return BPMEngineFactory.getInstance().createNotificationAPI();
	}

	/**
	 * From here to the end of the class, every getter constructs its Impl with new, so no factory
	 * is involved and each call yields a separate instance.
	 */
	public static CCAPI getCCAPI() {
		return new CCAPIImpl();
	}

	public static JobAPI getJobAPI() {
		return new JobAPIImpl();
	}

	public static DictAPI getDictAPI() {
		return new DictAPIImpl();
	}

	public static LogAPI getLogAPI() {
		return new LogAPIImpl();
	}

	/**
	 * A fresh AMCAPIImpl per call; callers needing one shared object must keep the returned
	 * reference themselves.
	 */
	public static AMCAPI getAMCAPI() {
		return new AMCAPIImpl();
	}

	public static SADAPI getSADAPI() {
		return new SADAPIImpl();
	}

	public static ProcessDefLoaderAPI getProcessDefLoaderAPI() {
		return new ProcessDefLoaderAPIImpl();
	}

	/**
	 * Like the other directly built getters, a new I18NAPIImpl is returned each time.
	 */
	public static I18NAPI getI18NAPI() {
		return new I18NAPIImpl();
	}

}
