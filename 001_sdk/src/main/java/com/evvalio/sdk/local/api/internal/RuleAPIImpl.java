/*
 * Exposes two groups of rule services behind the RuleAPI interface. The executeAtScript overloads
 * evaluate @-expressions with AtScriptEngine, each giving the engine a different context: none, a
 * user, an expression, form-engine, UI or process context. A script with no '@' is returned
 * untouched, and any engine failure is wrapped in AWSExpressionException. The work-calendar
 * methods convert Timestamps to epoch milliseconds, fill in default arguments and funnel into
 * three workers that post a parameter map to the work-calendar app over an ASLP call. Those
 * workers yield -1 when that app is missing or inactive, when the call throws or when the expected
 * reply field is absent, and Timestamp-returning callers turn -1 into null.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionContext;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.at.AtEngineHelper;
import com.evvalio.bpms.commons.at.AtScriptEngine;
import com.evvalio.bpms.commons.at.ExpressionContext;
import com.evvalio.bpms.commons.at.ExpressionContextImpl;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.form.engine.FormEngineContext;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.ui.base.UIContext;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSExpressionException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.RuleAPI;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; every method works only from its arguments and the singletons and SDK lookups
 * it calls.
 */
public class RuleAPIImpl implements RuleAPI{
	
	/**
	 * 不基于上下文信息，执行AtScript脚本，返回解析后的结果，执行失败时抛出AWSExpressionException
	 * @param script
	 */
	@Override
	public String executeAtScript(String script) {
		// The '@' test is the only gate: null, empty or @-free scripts come back exactly as given
		// without touching the engine, so a null script returns null.
		if (script != null && script.indexOf("@") > -1) {
			try {
				// A fresh, empty context is built per call and nothing is set on it, unlike the
				// UserContext overload, which adds the user.
				ExpressionContextImpl context = new ExpressionContextImpl();
				return AtScriptEngine.getInstance().execute(script,context);
			} catch (Exception e) {
				// Any exception, checked or not, is wrapped, so callers only see
				// AWSExpressionException with the original as its cause.
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}

	/**
	 * 基于指定的用户上下文执行AtScript脚本，返回解析后的结果，执行失败时抛出AWSExpressionException
	 * @param script
	 * @param userContext
	 */
	@Override
	public String executeAtScript(String script,UserContext userContext) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				ExpressionContextImpl context = new ExpressionContextImpl();
				context.setUserContext(userContext);
				return AtScriptEngine.getInstance().execute(script,context);
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}
	
	/**
	 * 基于expressionContext上下文信息，执行AtScript脚本，返回解析后的结果，执行失败时抛出AWSExpressionException
	 * @param script
	 * @param expressionContext
	 */
	@Override
	public String executeAtScript(String script,ExpressionContext expressionContext) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				// The caller's context is passed straight through; no new context is created.
				return AtScriptEngine.getInstance().execute(script, expressionContext);
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}

	/**
	 * 基于formEngineContext信息，执行AtScript脚本，返回解析后的结果，执行失败时抛出AWSExpressionException
	 * @param script
	 * @param formEngineContext
	 */
	@Override
	public String executeAtScript(String script,FormEngineContext formEngineContext) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				// The engine has a dedicated overload for FormEngineContext, so no
				// ExpressionContext is built here.
				return AtScriptEngine.getInstance().execute(script, formEngineContext);
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}

	/**
	 * 基于uiContext信息，执行AtScript脚本，返回解析后的结果，执行失败时抛出AWSExpressionException
	 * @param script
	 * @param uiContext
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public String executeAtScript(String script,UIContext uiContext) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				// The &apos; entity is turned back into a single quote before evaluation, e.g.
				// &apos;a&apos; becomes 'a'.
				script=script.replace("&apos;", "'");
				// The engine runs first; the $getForm substitution below works on its output, not
				// on the raw script.
				script = AtScriptEngine.getInstance().execute(script, uiContext);
				// Substitution only happens when a form engine context exists; otherwise the
				// engine result is returned as is.
				if(uiContext.getFormEngineContext()!=null){
					BO bo = uiContext.getFormEngineContext().getBoData();
					// The BO model is found through the UI item's model id, and its item list
					// supplies the field names to substitute.
					BOModel boModel=(BOModel)BOCache.getInstance().getModel(uiContext.getBoItemModel().getBoModelId());
					// The search is case-insensitive, but the loop below replaces only the four
					// spellings $getForm, $GetForm, $getform and $GETFORM.
					if(bo!=null && script.toLowerCase().indexOf("$getform(")>-1){
						for(BOItemModel boItemModel:boModel.getBoItems()){
							String key = boItemModel.getName();
							String value = bo.getString(key);
							if(value!=null){
								// Each field with a non-null value replaces calls that name it,
								// e.g. with field amount = 100, "$getForm(amount)*2" becomes
								// "100*2"; calls for fields whose value is null are left in place.
								script=new UtilString(script).replace(new StringBuilder("$getForm(").append(key).append(")").toString(),value);
								script=new UtilString(script).replace(new StringBuilder("$GetForm(").append(key).append(")").toString(),value);
								script=new UtilString(script).replace(new StringBuilder("$getform(").append(key).append(")").toString(),value);
								script=new UtilString(script).replace(new StringBuilder("$GETFORM(").append(key).append(")").toString(),value);
							}
						}
					}
				}
				return script;
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}
	
	/**
	 * 基于流程执行上下文信息，执行AtScript脚本，返回解析后的结果，执行失败时抛出AWSExpressionException
	 * @param script
	 * @param processExecutionContext
	 */
	@Override
	public String executeAtScript(String script,ProcessExecutionContext processExecutionContext) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				return AtScriptEngine.getInstance().execute(script, processExecutionContext);
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}

	@Override
	public String executeAtScript(String script,UserContext user,String processInstId,String taskInstId,Map<String,Object> variables) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				// AtEngineHelper first builds an expression context from the user, the ids and the
				// variables; an error in that step is wrapped in the same way as an engine error.
				return AtScriptEngine.getInstance().execute(script, AtEngineHelper.getInstance().processInst2Context(user,processInstId, taskInstId, variables));
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}

	@Override
	public String executeAtScript(String script,UserContext user,ProcessInstance processInst, TaskInstance taskInst,Map<String,Object> variables) {
		if (script != null && script.indexOf("@") > -1) {
			try {
				// Same as the id-based overload, but it starts from instance objects that are
				// already loaded.
				return AtScriptEngine.getInstance().execute(script, AtEngineHelper.getInstance().processInst2Context(user,processInst, taskInst, variables));
			} catch (Exception e) {
				throw new AWSExpressionException(e);
			}
		}
		return script;
	}
	
	/**
	 * 返回自beginTime至今符合国家法定节假日，自定义节假日和工作日设置规则的时长，单位为毫秒
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @return 符合工作日规则的持续时长，单位为毫秒，如果出现异常情况（如计算的开结束时间等不合理）则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public long executeDurationTime(String uid,String wcKey,long beginTime){
		// The end of the span is the clock time at the moment of the call.
		return executeDurationTime(uid, wcKey, beginTime, System.currentTimeMillis());
	}
	
	/**
	 * 返回自beginTime至今符合国家法定节假日，自定义节假日和工作日设置规则的时长，单位为毫秒
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @return 符合工作日规则的持续时长，单位为毫秒，如果出现异常情况（如计算的开结束时间等不合理）则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public long executeDurationTime(String uid,String wcKey,Timestamp beginTime){
		// beginTime must not be null, because getTime() is called on it directly.
		return executeDurationTime(uid, wcKey, beginTime.getTime());
	}
	
	/**
	 * 返回自beginTime至自endTime期间符合国家法定节假日，自定义节假日和工作日设置规则的时长，单位为毫秒
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @param endTime 结束时间
	 * @return 符合工作日规则的持续时长，单位为毫秒，如果出现异常情况（如计算的开结束时间等不合理）则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public long executeDurationTime(String uid,String wcKey,Timestamp beginTime,Timestamp endTime){
		return executeDurationTime(uid, wcKey, beginTime.getTime(), endTime.getTime());
	}
	
	@Override
	public Timestamp executeEndTime(String uid, String wcKey, Timestamp beginTime, float workDay, long durationTime) {
		// -1 from the worker is the failure marker and becomes null here; any other value is
		// wrapped as a Timestamp.
		long l = executeEndTime(uid, wcKey, beginTime.getTime(), workDay, durationTime);
		if(l != -1){
			return new Timestamp(l);
		}else{
			return null;
		}
	}
	
	/**
	 * 返回自beginTime至自endTime期间符合国家法定节假日，自定义节假日和工作日设置规则的时长，单位为毫秒
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @param endTime 结束时间
	 * @return 符合工作日规则的持续时长，单位为毫秒，如果出现异常情况（如计算的开结束时间等不合理）则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public long executeDurationTime(String uid,String wcKey,long beginTime,long endTime){
		// The work-calendar app must be both found and active; otherwise -1 is returned without
		// making a call.
		AppContext app = SDK.getAppAPI().getAppContext("com.evvalio.apps.addons.workcalendar");
		if(app != null && SDK.getAppAPI().isActive("com.evvalio.apps.addons.workcalendar")){
			String aslp = "aslp://com.evvalio.apps.addons.workcalendar/calcWorkday";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("uid", uid);
			params.put("wcKey", wcKey);
			// Epoch milliseconds are sent as java.util.Date objects under startTime and endTime.
			params.put("startTime", new Date(beginTime));
			params.put("endTime", new Date(endTime));
			try {
				ResponseObject ro = SDK.getAppAPI().callASLP(app, aslp, params);
				// The app replies with workMillisecond; if the reply lacks it, -1 is returned, and
				// a value that is not a Long fails the cast inside the try and also yields -1.
				Object t = ro.get("workMillisecond");
				return t != null ? (Long)t : -1;
			} catch (Exception e) {
				// Failures are printed and reported as -1 rather than thrown, unlike the script
				// methods.
				e.printStackTrace();
				return -1;
			}
		}
		return -1;
	}
	
	/**
	 * 返回自beginTime至自endTime期间符合国家法定节假日，自定义节假日和工作日设置规则的天数
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @param endTime 结束时间
	 * @return 符合工作日规则的天数，单位为天，如果出现异常情况（如计算的开结束时间等不合理）则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public float executeDurationDay(String uid,String wcKey,long beginTime,long endTime){
		AppContext app = SDK.getAppAPI().getAppContext("com.evvalio.apps.addons.workcalendar");
		if(app != null && SDK.getAppAPI().isActive("com.evvalio.apps.addons.workcalendar")){
			// Uses the same calcWorkday endpoint and parameters as the millisecond version but
			// reads the workDay field, cast to Float.
			String aslp = "aslp://com.evvalio.apps.addons.workcalendar/calcWorkday";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("uid", uid);
			params.put("wcKey", wcKey);
			params.put("startTime", new Date(beginTime));
			params.put("endTime", new Date(endTime));
			try {
				ResponseObject ro = SDK.getAppAPI().callASLP(app, aslp, params);
				Object t = ro.get("workDay");
				return t != null ? (Float)t : -1;
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
		return -1;
	}
	
	/**
	 * 推算自beginTime算起，经过自定义的天和毫秒后对应的结束日期
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @param workDay 自定义天数
	 * @param durationTime 自定义的时长（毫秒）
	 * @return 返回结束日期时间，如果出现异常情况（如计算的开结束时间等不合理）则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public long executeEndTime(String uid,String wcKey,long beginTime,float workDay,long durationTime){
		// Passes null as timeRule, so only workDay and durationTime are sent with a value.
		return executeEndTime(uid, wcKey, beginTime, workDay, durationTime, null);
	}
	
	/**
	 * 推算自beginTime算起，经过durationTime毫秒后对应的结束日期
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @param durationTime 时长（毫秒）
	 * @return 返回结束日期时间，如果出现异常情况则返回-1（日历应用未加载也返回-1）
	 */
	@Override
	public long executeEndTime(String uid,String wcKey,long beginTime,long durationTime) {
		// Sends 0 workdays together with the given milliseconds.
		return executeEndTime(uid, wcKey,beginTime,0f,durationTime);
	}
	
	/**
	 * 推算自beginTime算起，经过durationTime毫秒后对应的结束日期
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * 
	 * @param beginTime 起始时间
	 * @param durationTime 时长（毫秒）
	 * @return 返回结束日期时间，出现异常情况时返回null
	 */
	@Override
	public Timestamp executeEndTime(String uid,String wcKey,Timestamp beginTime,long durationTime) {
		return executeEndTime(uid, wcKey, beginTime, 0f, durationTime);
	}

	/**
	 * 基于时间规则推算自起始时间算起的结束日期时间
	 * @param uid 设置为空表示执行“默认”的工作日计算规则
	 * @param wcKey 设置为空表示执行“默认”的工作日计算规则
	 * @param beginTime 起始时间
	 * @param timeRule 确认一个时间是否为合理的规则名称
	 * 
	 * @return 返回结束日期时间，出现异常情况时返回null
	 */
	@Override
	public Timestamp executeEndTime(String uid,String wcKey,Timestamp beginTime,String timeRule){
		// Zero days and zero milliseconds are sent, so timeRule is the only offset input.
		long time = executeEndTime(uid, wcKey, beginTime.getTime(), 0, 0, timeRule);
		if(time != -1){
			return new Timestamp(time);
		}else{
			return null;
		}
	}
	
	/**
	 * Shared worker for every end-time overload: it calls calcEndTime with both the day and
	 * millisecond amounts plus the optional rule name, and reads endTime from the reply, returning
	 * -1 when the app is missing, the field is missing or any exception occurs.
	 */
	private long executeEndTime(String uid,String wcKey,long beginTime,float workDay,long durationTime,String timeRule){
		AppContext app = SDK.getAppAPI().getAppContext("com.evvalio.apps.addons.workcalendar");
		if(app != null && SDK.getAppAPI().isActive("com.evvalio.apps.addons.workcalendar")){
			String aslp = "aslp://com.evvalio.apps.addons.workcalendar/calcEndTime";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("uid", uid);
			params.put("wcKey", wcKey);
			params.put("startTime", new Date(beginTime));
			params.put("workMillisecond", durationTime);
			params.put("workDay", workDay);
			params.put("timeRule", timeRule);
			
			try {
				ResponseObject ro = SDK.getAppAPI().callASLP(app, aslp, params);
				Object t = ro.get("endTime");
				return t != null ? (Long)t : -1;
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
		}
		return -1;
	}

	@Override
	public long executeDurationTime(String uid,long beginTime) {
		// An empty wcKey is passed; the documented contract treats an empty value as the default
		// calendar rule.
		return executeDurationTime(uid,"",beginTime);
	}

	@Override
	public long executeDurationTime(String uid,Timestamp beginTime) {
		return executeDurationTime(uid,"",beginTime);
	}

	@Override
	public long executeDurationTime(String uid,long beginTime, long endTime) {
		// This overload passes null for wcKey rather than the empty string used by the single-time
		// overloads.
		return executeDurationTime(uid,null,beginTime,endTime);
	}

	@Override
	public long executeDurationTime(String uid,Timestamp beginTime, Timestamp endTime) {
		return executeDurationTime(uid,null,beginTime,endTime);
	}

	@Override
	public float executeDurationDay(String uid,long beginTime, long endTime) {
		return executeDurationDay(uid,"",beginTime,endTime);
	}

	@Override
	public long executeEndTime(String uid,long beginTime, float workDay, long durationTime) {
		return executeEndTime(uid,"",beginTime,workDay,durationTime);
	}

	@Override
	public long executeEndTime(String uid,long beginTime, long durationTime) {
		return executeEndTime(uid,"",beginTime,durationTime);
	}

	@Override
	public Timestamp executeEndTime(String uid,Timestamp beginTime, long durationTime) {
		return executeEndTime(uid,"",beginTime,durationTime);
	}

	@Override
	public Timestamp executeEndTime(String uid,Timestamp beginTime,float workDay, long durationTime) {
		return executeEndTime(uid,"",beginTime,workDay,durationTime);
	}

	@Override
	public Timestamp executeEndTime(String uid,Timestamp beginTime,String timeRule) {
		return executeEndTime(uid,"",beginTime,timeRule);
	}
}
