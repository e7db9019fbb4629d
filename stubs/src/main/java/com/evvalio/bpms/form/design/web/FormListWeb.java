/*
 * Stand-in for the platform's form designer actions, which is not in this repository. Each action
 * answers with a JSON object: {"result":"ok","data":{...}} or {"result":"error","msg":"..."}.
 */
package com.evvalio.bpms.form.design.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.form.design.cache.FormCache;
import com.evvalio.bpms.form.design.dao.FormDaoFactory;
import com.evvalio.bpms.form.design.model.FormModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.UUIDGener;

public class FormListWeb {

	/** The designer's user is not needed on this machine. */
	public FormListWeb(UserContext me) {
	}

	/**
	 * Creates a URL form, the only kind the callers create ("true" isCreate, isURL in formData): it
	 * takes its URLs and heights from urlJson and urlHeightJson of formData. The column type and
	 * the last flag concern designer layouts, which the stand-in has none of.
	 */
	public String formModelCreateAndAjaxSave(String appId, String formName, String categoryName, String isCreate, String formData, String columnType, boolean quick) {
		JSONObject data = JSON.parseObject(formData);
		FormModel model = new FormModel();
		model.setId(UUIDGener.getObjectId());
		model.setAppId(appId);
		model.setTitle(formName);
		model.setCategoryName(categoryName);
		model.setUrl(data.getJSONObject("urlJson").toJSONString());
		model.setUrlHeight(data.getJSONObject("urlHeightJson").toJSONString());
		FormDaoFactory.createForm().store(model);
		JSONObject r = new JSONObject();
		r.put("result", "ok");
		r.put("data", new JSONObject().fluentPut("id", model.getId()));
		return r.toJSONString();
	}

	/** Removes the form, of any app (the callers pass no app id). */
	public String removeForm(String appId, String formId) {
		if (FormCache.getInstance().getModel(formId) == null) {
			return new JSONObject().fluentPut("result", "error").fluentPut("msg", "The form [" + formId + "] does not exist").toJSONString();
		}
		FormDaoFactory.createForm().remove(formId);
		return new JSONObject().fluentPut("result", "ok").toJSONString();
	}
}
