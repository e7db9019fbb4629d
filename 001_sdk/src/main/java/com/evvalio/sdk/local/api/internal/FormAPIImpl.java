/*
 * Builds form pages, form URLs and button JSON for process and task instances. Page,
 * history-opinion, button and snapshot methods delegate to the FormAPIManager singleton. The
 * ProcessInstance-based button methods first resolve a UserTaskModel from the instance's process
 * definition id and the given user task id. Most overloads funnel into a few central methods and
 * fill in defaults on the way. The getFormURL and getFormTrackURL methods build their query
 * strings from the arguments alone, with no shared state.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.cache.util.UserTaskDefUtil;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.form.engine.FormAPIManager;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.FormAPI;

import java.io.File;

public class FormAPIImpl implements FormAPI {

	@Override
	public String getDWFormMainPage(UserContext userContext, String processInstId, int openState) {
		return FormAPIManager.getInstance().getDWFormMainPage(userContext, processInstId, openState);
	}

	@Override
	public String getDWFormMainPage(UserContext userContext, ProcessInstance processInst, int openState) {
		return FormAPIManager.getInstance().getDWFormMainPage(userContext, processInst, openState);
	}

	@Override
	public String getDWFormURL(String bpmPortalHost, String sid, String processInstId, String formDefId) {
		// Passes taskInstId null and openState 0. The int 0 is not null, so the URL carries
		// openState=0 rather than the default 2. This call reaches the int overload, which sets
		// displayToolbar to true.
		return getFormURL(bpmPortalHost, sid, processInstId, null, 0, formDefId, null, null);
	}

	@Override
	public String getDWFormURL(String bpmPortalHost, String sid, String processInstId, String formDefId, int openState) {
		// Same as the shorter form, but the caller's openState goes into the URL. boId and lang
		// stay null, so those parameters are left out.
		return getFormURL(bpmPortalHost, sid, processInstId, null, openState, formDefId, null, null);
	}

	@Override
	public String getFormMainURL(String bpmPortalHost, String sid, String processInstId, String taskInstId, String formDefId, int openState) {
		// Defaults displayToolbar to true.
		return getFormMainURL(bpmPortalHost, sid, processInstId, taskInstId, formDefId, openState, true);
	}

	@Override
	public String getFormMainURL(String bpmPortalHost, String sid, String processInstId, String taskInstId, String formDefId, int openState, boolean displayToolbar) {
		// boId and lang are null, so the resulting URL has no boId or lang parameter.
		return getFormURL(bpmPortalHost, sid, processInstId, taskInstId, openState, formDefId, null, null, displayToolbar);
	}

	@Override
	public String getFormPage(UserContext userContext, String processInstId, String taskInstId, Integer openState, Integer currentPage, String formDefId, String boId) {
		// The id-based short forms send lang as an empty string and displayToolbar as true. The
		// object-based forms send lang as null instead.
		return FormAPIManager.getInstance().getFormPage(userContext, processInstId, taskInstId, openState, currentPage, formDefId, boId, "", true);
	}

	@Override
	public String getFormPage(UserContext userContext, String processInstId, String taskInstId, int openState, int currentPage, String formDefId, String boId) {
		// Boxes the ints so the call reaches the manager's Integer-typed id signature.
		return FormAPIManager.getInstance().getFormPage(userContext, processInstId, taskInstId, Integer.valueOf(openState), Integer.valueOf(currentPage), formDefId, boId, "", true);
	}

	@Override
	public String getFormPage(UserContext userContext, String processInstId, String taskInstId, Integer openState, Integer currentPage, String formDefId, String boId, String lang, boolean displayToolbar) {
		return FormAPIManager.getInstance().getFormPage(userContext, processInstId, taskInstId, openState, currentPage, formDefId, boId, lang, displayToolbar);
	}

	@Override
	public String getFormPage(UserContext userContext, String processInstId, String taskInstId, int openState, int currentPage, String formDefId, String boId, String lang, boolean displayToolbar) {
		return FormAPIManager.getInstance().getFormPage(userContext, processInstId, taskInstId, Integer.valueOf(openState), Integer.valueOf(currentPage), formDefId, boId, lang, displayToolbar);
	}

	@Override
	public String getFormPage(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, Integer openState, Integer currentPage, String formDefId, String boId) {
		// intValue unboxes openState and currentPage, so both must be non-null here or a
		// NullPointerException is thrown.
		return FormAPIManager.getInstance().getFormPage(userContext, processInst, taskInst, openState.intValue(), currentPage.intValue(), formDefId, boId, null, true);
	}

	@Override
	public String getFormPage(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, int openState, int currentPage, String formDefId, String boId) {
		// Integer.valueOf(...).intValue() hands back the same int values unchanged.
		return FormAPIManager.getInstance().getFormPage(userContext, processInst, taskInst, Integer.valueOf(openState).intValue(), Integer.valueOf(currentPage).intValue(), formDefId, boId, null, true);
	}

	@Override
	public String getFormPage(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, Integer openState, Integer currentPage, String formDefId, String boId, String lang, boolean displayToolbar) {
		return FormAPIManager.getInstance().getFormPage(userContext, processInst, taskInst, openState.intValue(), currentPage.intValue(), formDefId, boId, lang, displayToolbar);
	}

	@Override
	public String getFormPage(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, int openState, int currentPage, String formDefId, String boId, String lang, boolean displayToolbar) {
		return FormAPIManager.getInstance().getFormPage(userContext, processInst, taskInst, Integer.valueOf(openState).intValue(), Integer.valueOf(currentPage).intValue(), formDefId, boId, lang, displayToolbar);
	}

	@Override
	public String getFormURL(String bpmPortalHost, String sid, String processInstId, String taskInstId, Integer openState, String formDefId, String boId, String lang) {
		// Defaults displayToolbar to true.
		return getFormURL(bpmPortalHost, sid, processInstId, taskInstId, openState, formDefId, boId, lang, true);
	}

	@Override
	public String getFormURL(String bpmPortalHost, String sid, String processInstId, String taskInstId, int openState, String formDefId, String boId, String lang) {
		// Boxes openState and defaults displayToolbar to true, ending in the central Integer
		// overload below.
		return getFormURL(bpmPortalHost, sid, processInstId, taskInstId, Integer.valueOf(openState), formDefId, boId, lang, true);
	}

	@Override
	public String getFormURL(String bpmPortalHost, String sid, String processInstId, String taskInstId, Integer openState, String formDefId, String boId, String lang, boolean displayToolbar) {

		// Host normalisation: empty gives the relative "./w". "portal/" first loses its one
		// trailing slash, then becomes "portal/r/w". Only one slash is stripped, so "portal//"
		// keeps one.
		if (UtilString.isEmpty(bpmPortalHost)) {
			bpmPortalHost = "./w";
		} else {
			if (bpmPortalHost.endsWith("/")) {
				bpmPortalHost = bpmPortalHost.substring(0, bpmPortalHost.length() - 1);
			}
			bpmPortalHost += "/r/w";
		}

		// sid and processInstId are always present. Example: sid s1 and process p1 on an empty
		// host give "./w?sid=s1&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=p1" before the
		// optional parameters.
		String url = bpmPortalHost + "?sid=" + sid + "&cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&processInstId=" + processInstId;

		if (openState != null) {
			url += "&openState=" + openState;
		} else {
			url += "&openState=2"; //默认为 2
		}

		// The literal text "null" counts as absent, as well as empty values.
		if (!UtilString.isEmpty(taskInstId) && !taskInstId.equals("null")) {
			url += "&taskInstId=" + taskInstId;
		}

		if (!UtilString.isEmpty(formDefId)) {
			url += "&formDefId=" + formDefId;
		}

		if (!UtilString.isEmpty(boId)) {
			url += "&boId=" + boId;
		}

		if (!UtilString.isEmpty(lang)) {
			url += "&lang=" + lang;
		}

		// Always appended, as "true" or "false".
		url += "&displayToolbar=" + displayToolbar;

		return url;
	}

	@Override
	public String getFormURL(String bpmPortalHost, String sid, String processInstId, String taskInstId, int openState, String formDefId, String boId, String lang, boolean displayToolbar) {
		// Boxes openState so the Integer overload builds the URL. A primitive can never take the
		// openState default.
		return getFormURL(bpmPortalHost, sid, processInstId, taskInstId, Integer.valueOf(openState), formDefId, boId, lang, displayToolbar);
	}

	@Override
	public String getFormMainPage(UserContext userContext, String processInstId, String taskInstId) {
		// Opens with openState 1 and page 1, and no formDefId or boId. Through the int id
		// overload, lang becomes "".
		return getFormPage(userContext, processInstId, taskInstId, 1, 1, null, null);
	}

	@Override
	public String getFormMainPage(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst) {
		// Object-based variant with the same defaults, so lang ends up null here.
		return getFormPage(userContext, processInst, taskInst, 1, 1, null, null);
	}

	@Override
	public String getFormMainPage(UserContext userContext, String processInstId, String taskInstId, int openState) {
		// Keeps page 1 and uses the caller's openState.
		return getFormPage(userContext, processInstId, taskInstId, openState, 1, null, null);
	}

	@Override
	public String getFormMainPage(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst, int openState) {
		return getFormPage(userContext, processInst, taskInst, openState, 1, null, null);
	}

	@Override
	public String getFormTrackURL(String bpmPortalHost, String sid, String processInstId) {
		// Same host normalisation as getFormURL.
		if (UtilString.isEmpty(bpmPortalHost)) {
			bpmPortalHost = "./w";
		} else {
			if (bpmPortalHost.endsWith("/")) {
				bpmPortalHost = bpmPortalHost.substring(0, bpmPortalHost.length() - 1);
			}
			bpmPortalHost += "/r/w";
		}

		// Always sends supportCanvas=true, and formInfo is present with an empty value.
		String url = bpmPortalHost + "?sid=" + sid + "&cmd=CLIENT_BPM_FORM_TRACK_OPEN&processInstId=" + processInstId + "&supportCanvas=true" + "&formInfo=";

		return url;
	}

	@Override
	public String getFormTrackURL(String bpmPortalHost, String sid, String processInstId, boolean supportCanvas, String formInfo) {

		// Same host normalisation as getFormURL.
		if (UtilString.isEmpty(bpmPortalHost)) {
			bpmPortalHost = "./w";
		} else {
			if (bpmPortalHost.endsWith("/")) {
				bpmPortalHost = bpmPortalHost.substring(0, bpmPortalHost.length() - 1);
			}
			bpmPortalHost += "/r/w";
		}

		// supportCanvas is written as the literal boolean, "true" or "false".
		String url = bpmPortalHost + "?sid=" + sid + "&cmd=CLIENT_BPM_FORM_TRACK_OPEN&processInstId=" + processInstId + "&supportCanvas=" + supportCanvas;

		// Unlike the three-argument form, an empty formInfo leaves the parameter out completely.
		if (!UtilString.isEmpty(formInfo)) {
			url += "&formInfo=" + formInfo;
		}

		return url;
	}

	@Override
	public String getFormHistoryOpinionJSON(UserContext userContext, String processInstId) {
		return FormAPIManager.getInstance().getHistoryOpinionJSON(userContext, processInstId);
	}

	@Override
	public String getFormHistoryOpinionHTML(UserContext userContext, String processInstId) {
		// Loads the process instance by id through the process API first, because the manager's
		// HTML call takes an instance.
		return FormAPIManager.getInstance().getHistoryOpinionHTML(userContext, SDK.getProcessAPI().getInstanceById(processInstId));
	}

	@Override
	public String getFormSysButtonsJSON(UserContext userContext, String processInstId, String taskInstId, String userTaskDefId, int openState) {
		return FormAPIManager.getInstance().getFormSysButtonsJSON(userContext, processInstId, taskInstId, userTaskDefId, openState);
	}

	@Override
	public String getFormSysButtonsJSON(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst,String userTaskDefId, int openState) {
		// Finds the user task model from the instance's process definition id, so processInst must
		// be non-null.
		UserTaskModel userTaskModel = UserTaskDefUtil.getModel(processInst.getProcessDefId(),userTaskDefId);
		return FormAPIManager.getInstance().getFormSysButtonsJSON(userContext, processInst, taskInst, userTaskModel, openState);
	}

	@Override
	public String getFormExtendsButtonsJSON(UserContext userContext, String processInstId, String taskInstId, String userTaskDefId) {
		return FormAPIManager.getInstance().getFormExtendsButtonsJSON(userContext, processInstId, taskInstId, userTaskDefId);
	}

	@Override
	public String getFormExtendsButtonsJSON(UserContext userContext, ProcessInstance processInst, TaskInstance taskInst,String userTaskDefId) {
		// Same model lookup as for the system buttons, before building the extended buttons.
		UserTaskModel userTaskModel = UserTaskDefUtil.getModel(processInst.getProcessDefId(),userTaskDefId);
		return FormAPIManager.getInstance().getFormExtendsButtonsJSON(userContext, processInst, taskInst, userTaskModel);
	}

	@Override
	public File getLastSnapshotPDFFile(String processInstId, String processDefId, String userTaskDefId) {
		return FormAPIManager.getInstance().getLastSnapshotPDFFile(processInstId, processDefId, userTaskDefId);
	}
	
	@Override
	public String getFormTokenUrl(String taskInstId) {
		// Delegates to the portal API, which builds the token URL from the task instance id.
		return SDK.getPortalAPI().getTaskInstTokenUrl(taskInstId);
	}
	
}
