/*
 * Exposes app-level services to plugins by delegating to the app manager, the request dispatcher,
 * the app logger, i18n resources and the ASLP executor. Looking up an app by id feeds the install
 * and active checks and the property writers, so an unknown app id gives false or a silent no-op
 * rather than an error. The typed property readers parse the string from getProperty and fall back
 * to a caller-supplied default when that string is empty or can't be parsed. Property writes go to
 * the app's manifest.xml, and any failure there is wrapped in AWSAPIException.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.lifecycle.log.AppsLogger;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.apps.resource.interop.aslp.ASLPExecuter;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.server.DispatcherRequest;
import com.evvalio.bpms.server.RequestContext;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.i18n.I18nRes;
import com.evvalio.sdk.local.api.AppAPI;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Map;

/**
 * 插件内的接口
 */
public class AppAPIImpl implements AppAPI {

	@Override
	public AppContext getAppContext(String appId) {
		return AppsAPIManager.getInstance().getAppContext(appId);
	}

	@Override
	public UserContext getUserContext() {
		return DispatcherRequest.getUserContext();
	}

	@Override
	public AppContext getCurrentAppContext() {
		// Null when the dispatcher has no current request context.
		RequestContext c=DispatcherRequest.getContext();
		if(c!=null){
			return c.getAppContext();
		}
		return null;
	}

	@Override
	public boolean isInstalled(String appId) {
		AppContext appContext=this.getAppContext(appId);
		if(appContext==null){
			return false;
		}
		return this.isInstalled(appContext);
	}

	@Override
	public boolean isInstalled(AppContext appContext) {
		if(appContext==null){
			return false;
		}
		// Exact, case-sensitive match on the warehouse value "install".
		return appContext.getWarehouse().equals("install");
	}

	@Override
	public boolean isActive(String appId) {
		AppContext appContext=this.getAppContext(appId);
		if(appContext==null){
			return false;
		}
		return this.isActive(appContext);
	}

	@Override
	public boolean isActive(AppContext appContext) {
		if(appContext==null){
			return false;
		}
		// Exact, case-sensitive match on the runtime state "ACTIVE".
		return appContext.getRuntimeState().equals("ACTIVE");
	}

	@Override
	public String getProperty(String appId, String name) {
		return AppsAPIManager.getInstance().getProperty(appId, name);
	}

	@Override
	public final boolean hasProperty(String appId, String name) {
		return AppsAPIManager.getInstance().hasProperty(appId, name);
	}
	
	@Override
	public boolean getPropertyBooleanValue(String appId, String name,boolean defaultVal) {
		String val=getProperty(appId,name);
		if(UtilString.isNotEmpty(val)){
			try{
				// parseBoolean doesn't throw: any text other than a case-insensitive "true" gives
				// false, not defaultVal, so the default applies only to an empty or missing value.
				boolean b=Boolean.parseBoolean(val);
				return b;
			}catch(Exception e){
				return defaultVal;
			}
		}
		return defaultVal;
	}

	@Override
	public JSONObject getPropertyJSONObjectValue(String appId, String name) {
		// Passes null as the default, so a missing or malformed value returns null.
		return getPropertyJSONObjectValue(appId,name,null);
	}

	@Override
	public JSONObject getPropertyJSONObjectValue(String appId, String name, JSONObject defaultValue) {
		String val=getProperty(appId,name);
		if(UtilString.isNotEmpty(val)){
			try{
				// Malformed JSON is caught and mapped to the default instead of propagating.
				JSONObject o=JSONObject.parseObject(val);
				return o;
			}catch(Exception e){
				return defaultValue;
			}
		}
		return defaultValue;
	}

	@Override
	public JSONArray getPropertyJSONArrayValue(String appId, String name) {
		return getPropertyJSONArrayValue(appId,name,null);
	}
	@Override
	public JSONArray getPropertyJSONArrayValue(String appId, String name, JSONArray defaultValue) {
		String val=getProperty(appId,name);
		if(UtilString.isNotEmpty(val)){
			try{
				JSONArray o=JSONArray.parseArray(val);
				return o;
			}catch(Exception e){
				return defaultValue;
			}
		}
		return defaultValue;
	}
	
	@Override
	public void setProperty(String appId, String name, String value) throws AWSAPIException {
		AppContext ac=this.getAppContext(appId);
		// An unknown appId writes nothing and raises no error.
		if(ac!=null){
			// The path is concatenated as is, so it must end with a separator for manifest.xml to
			// fall inside the app folder.
			File appConfigFile = new File(String.valueOf(ac.getPath()) + "manifest.xml");
			try {
				AppsAPIManager.getInstance().savePropertyValue(appConfigFile, name, value);
			}catch (Exception e) {
				throw new AWSAPIException(e);
			}
		}
	}

	@Override
	public void setProperties(String appId, Map<String, String> values) throws AWSAPIException {
		AppContext ac=this.getAppContext(appId);
		if(ac!=null){
			File appConfigFile = new File(String.valueOf(ac.getPath()) + "manifest.xml");
			try {
				// All values are handed over in a single call rather than saved one by one through
				// setProperty.
				AppsAPIManager.getInstance().savePropertyValues(appConfigFile, values);
			}catch (Exception e) {
				throw new AWSAPIException(e);
			}
		}
	}

	@Override
	public String info(AppContext appContext, String info) {
		return AppsLogger.info(appContext, info);
	}

	@Override
	public String err(AppContext appContext, String errMsg) {
		return AppsLogger.err(appContext, errMsg);
	}

	@Override
	public String err(AppContext appContext, String errMsg, String reason) {
		return AppsLogger.err(appContext, errMsg, reason);
	}

	@Override
	public String warn(AppContext appContext, String warnMsg) {
		return AppsLogger.warn(appContext, warnMsg);
	}

	@Override
	public String warn(AppContext appContext, String warnMsg, String reason) {
		return AppsLogger.warn(appContext, warnMsg, reason);
	}

	@Override
	public String i18NValue(String appId,UserContext userContext,String key) {
		// Takes the language from the user context, then looks the key up the same way as the
		// language-based overload.
		return I18nRes.findValue(appId, userContext.getLanguage(), key);
	}

	@Override
	public String i18NValue(String appId, String language, String key) {
		return I18nRes.findValue(appId, language, key);
	}

	@Override
	public ResponseObject callASLP(AppContext sourceApp,String aslp,Map<String,Object> params){
		// A new executor is created for each call; unlike the asynchronous variant, its exceptions
		// are not wrapped in AWSAPIException.
		ASLPExecuter as=ASLPExecuter.createService();		
		ResponseObject r=as.call(sourceApp,aslp, params);
		return r;
	}

	@Override
	public void asynCallASLP(AppContext sourceApp,String aslp,Map<String,Object> params) throws AWSAPIException{
		try{
			ASLPExecuter as=ASLPExecuter.createService();	
			as.asynCall(sourceApp, aslp, params);
		}catch(Exception e){
			// Any failure in creating the executor or starting the call is rethrown as
			// AWSAPIException.
			throw new AWSAPIException(e);
		}
	}
	
}
