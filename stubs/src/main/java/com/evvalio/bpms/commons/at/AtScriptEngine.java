/*
 * Stand-in for the platform's @-expression engine, which is not in this repository. It replaces
 * each @name or @name(arguments) it knows, innermost first, and leaves any other text as written:
 * @uid, @date (yyyy-MM-dd), @processInstId, @taskInstId, @processvar(name) (a variable of the
 * context) and @userManager(uid,...) (the user's direct manager, "report to"; without one the first
 * manager of the user's department other than the user). Arguments are worked out before the call.
 */
package com.evvalio.bpms.commons.at;

import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionContext;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.ui.base.UIContext;
import com.evvalio.bpms.util.UtilDate;

public class AtScriptEngine {

	/** A name with arguments that hold no brackets, or a name not followed by a bracket. */
	private static final Pattern CALL = Pattern.compile("@(\\w+)(?:\\(([^()]*)\\))?(?![\\w(])");

	private static final AtScriptEngine INSTANCE = new AtScriptEngine();

	public static AtScriptEngine getInstance() {
		return INSTANCE;
	}

	public String execute(String script, ExpressionContext context) {
		String text = script;
		boolean changed = true;
		while (changed) {
			changed = false;
			Matcher m = CALL.matcher(text);
			StringBuffer out = new StringBuffer();
			while (m.find()) {
				String value = call(m.group(1), m.group(2) == null ? null : execute(m.group(2), context), context);
				changed |= value != null;
				m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
			}
			m.appendTail(out);
			text = out.toString();
		}
		return text;
	}

	/** Runs with the form context of the UI element, or with an empty context. */
	public String execute(String script, UIContext uiContext) {
		return execute(script, uiContext.getFormEngineContext() != null ? uiContext.getFormEngineContext() : new ExpressionContextImpl());
	}

	public String execute(String script, ProcessExecutionContext context) {
		return execute(script, AtEngineHelper.getInstance().processInst2Context(context.getUserContext(), context.getProcessInstance(), context.getTaskInstance(), null));
	}

	/** The value of the expression; null for a name this engine does not know. */
	private String call(String name, String arguments, ExpressionContext context) {
		String[] args = arguments == null ? new String[0] : arguments.split(",", -1);
		switch (name.toLowerCase()) {
		case "uid":
			return context.getUserContext() == null ? "" : context.getUserContext().getUID();
		case "date":
			return UtilDate.dateFormat(new Date());
		case "processinstid":
			return context.getProcessInstId() == null ? "" : context.getProcessInstId();
		case "taskinstid":
			return context.getTaskInstId() == null ? "" : context.getTaskInstId();
		case "processvar":
			Object v = context.getVariables().get(args.length == 0 ? "" : args[0].trim());
			return v == null ? "" : v.toString();
		case "usermanager":
			return userManager(args.length == 0 ? "" : args[0].trim());
		default:
			return null;
		}
	}

	private static String userManager(String uid) {
		UserModel user = UserCache.getModel(uid);
		if (user == null) {
			return "";
		} else if (user.getReportTo() != null && !user.getReportTo().trim().isEmpty()) {
			return user.getReportTo().trim();
		}
		Iterator<UserModel> users = UserCache.getUserListOfDepartment(user.getDepartmentId());
		while (users != null && users.hasNext()) {
			UserModel u = users.next();
			if (u.isManager() && !u.isClosed() && !u.getUID().equals(uid)) {
				return u.getUID();
			}
		}
		return "";
	}
}
