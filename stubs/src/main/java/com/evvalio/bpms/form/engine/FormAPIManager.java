/*
 * Stand-in for the platform's form engine, which is not in this repository. A form page is plain
 * HTML: a URL form shows its page in a frame, any other form the fields of a record of its BO,
 * editable in open state 1 (the state of a task being worked on) and read-only otherwise. The
 * system buttons of an editable task form are save and complete.
 */
package com.evvalio.bpms.form.engine;

import java.io.File;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bo.engine.BORowMapper;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.form.design.cache.FormCache;
import com.evvalio.bpms.form.design.model.FormModel;
import com.evvalio.bpms.form.engine.helper.snapshot.SnapshotControlUtil;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.exception.AWSObjectNotFindException;

public class FormAPIManager {

	private static final FormAPIManager INSTANCE = new FormAPIManager();

	public static FormAPIManager getInstance() {
		return INSTANCE;
	}

	/** The form of the process instance, without a task. */
	public String getDWFormMainPage(UserContext me, String processInstId, int openState) {
		return getFormPage(me, processInstId, null, openState, 1, null, null, null, true);
	}

	public String getDWFormMainPage(UserContext me, ProcessInstance processInst, int openState) {
		return getDWFormMainPage(me, processInst.getId(), openState);
	}

	public String getFormPage(UserContext me, ProcessInstance processInst, TaskInstance taskInst, int openState, int currentPage, String formDefId, String boId, String lang, boolean displayToolbar) {
		return getFormPage(me, processInst.getId(), taskInst == null ? null : taskInst.getId(), openState, currentPage, formDefId, boId, lang, displayToolbar);
	}

	/**
	 * The page of form formDefId, or without one of the first form that has a record to show. A
	 * missing open state is 2 (read-only).
	 */
	public String getFormPage(UserContext me, String processInstId, String taskInstId, Integer openState, Integer currentPage, String formDefId, String boId, String lang, boolean displayToolbar) {
		int state = openState == null ? 2 : openState;
		FormModel form = null;
		BO record = null;
		if (formDefId != null && !formDefId.isEmpty()) {
			form = FormCache.getInstance().getModel(formDefId);
			record = form == null ? null : record(form, processInstId, boId);
		} else {
			for (FormModel f : FormCache.getInstance().getModels()) {
				record = record(f, processInstId, boId);
				if (record != null) {
					form = f;
					break;
				}
			}
		}
		if (form == null) {
			throw new AWSObjectNotFindException("No form [" + formDefId + "] shows process instance [" + processInstId + "]");
		}
		StringBuilder html = new StringBuilder("<html lang=\"").append(escape(lang)).append("\"><head><title>").append(escape(form.getTitle())).append("</title></head><body>");
		if (displayToolbar) {
			html.append("<div class=\"toolbar\" data-buttons=\"").append(escape(getFormSysButtonsJSON(me, processInstId, taskInstId, null, state))).append("\"></div>");
		}
		html.append("<form id=\"").append(escape(form.getId())).append("\" data-processinstid=\"").append(escape(processInstId)).append("\" data-taskinstid=\"").append(escape(taskInstId))
				.append("\" data-currentpage=\"").append(currentPage).append("\">");
		if (form.getUrl() != null && !form.getUrl().isEmpty()) {
			html.append("<iframe src=\"").append(escape(JSON.parseObject(form.getUrl()).getString("pc"))).append("\" height=\"").append(escape(JSON.parseObject(form.getUrlHeight()).getString("pc"))).append("\"></iframe>");
		} else if (record != null) {
			for (BOItemModel item : BOCache.getInstance().getModel(form.getBoModelId()).getBoItems()) {
				html.append("<label>").append(escape(item.getName())).append("</label><input name=\"").append(escape(item.getName())).append("\" value=\"").append(escape(record.getString(item.getName())))
						.append(state == 1 ? "\">" : "\" readonly>");
			}
		}
		return html.append("</form></body></html>").toString();
	}

	/** The comments of the process instance (WFH_COMMENT), oldest first, as a JSON array. */
	public String getHistoryOpinionJSON(UserContext me, String processInstId) {
		return JSON.toJSONString(opinions(processInstId));
	}

	/** The comments of the process instance as an HTML table, a column for each field. */
	public String getHistoryOpinionHTML(UserContext me, ProcessInstance processInst) {
		StringBuilder html = new StringBuilder("<table>");
		for (RowMap row : opinions(processInst.getId())) {
			html.append("<tr>");
			for (Object v : row.values()) {
				html.append("<td>").append(escape(v == null ? "" : v.toString())).append("</td>");
			}
			html.append("</tr>");
		}
		return html.append("</table>").toString();
	}

	public String getFormSysButtonsJSON(UserContext me, String processInstId, String taskInstId, String userTaskDefId, int openState) {
		JSONArray buttons = new JSONArray();
		if (openState == 1 && taskInstId != null && !taskInstId.isEmpty()) {
			buttons.add(new JSONObject().fluentPut("id", "save"));
			buttons.add(new JSONObject().fluentPut("id", "complete"));
		}
		return buttons.toJSONString();
	}

	public String getFormSysButtonsJSON(UserContext me, ProcessInstance processInst, TaskInstance taskInst, UserTaskModel userTask, int openState) {
		return getFormSysButtonsJSON(me, processInst.getId(), taskInst == null ? null : taskInst.getId(), null, openState);
	}

	/** The stand-in's user tasks define no extended buttons: an empty JSON array. */
	public String getFormExtendsButtonsJSON(UserContext me, String processInstId, String taskInstId, String userTaskDefId) {
		return "[]";
	}

	public String getFormExtendsButtonsJSON(UserContext me, ProcessInstance processInst, TaskInstance taskInst, UserTaskModel userTask) {
		return "[]";
	}

	/** The PDF of the newest snapshot of the user task's form; null when there is none. */
	public File getLastSnapshotPDFFile(String processInstId, String processDefId, String userTaskDefId) {
		RowMap row = DBSql.getMap("SELECT ID FROM WFH_FORMSNAPSHOT WHERE PROCESSINSTID=? AND PROCESSDEFID=? AND USERTASKDEFID=? ORDER BY CREATEDATE DESC", processInstId, processDefId, userTaskDefId);
		if (row != null) {
			String id = row.getString("ID");
			for (File dir : SnapshotControlUtil.getSnapshotDirs(processInstId)) {
				File pdf = new File(new File(dir, id), id + ".pdf");
				if (pdf.isFile()) {
					return pdf;
				}
			}
		}
		return null;
	}

	/** The record the form shows: boId, or without one the record bound to the process instance. */
	private static BO record(FormModel form, String processInstId, String boId) {
		BOModel bo = BOCache.getInstance().getModel(form.getBoModelId());
		if (bo == null) {
			return null;
		}
		boolean byId = boId != null && !boId.isEmpty();
		return DBSql.getObject("SELECT * FROM " + bo.getName() + " WHERE " + (byId ? "ID" : "BINDID") + "=?", new BORowMapper(bo, true), byId ? boId : processInstId);
	}

	private static List<RowMap> opinions(String processInstId) {
		return DBSql.getMaps("SELECT * FROM WFH_COMMENT WHERE PROCESSINSTID=? ORDER BY CREATEDATE", processInstId);
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
