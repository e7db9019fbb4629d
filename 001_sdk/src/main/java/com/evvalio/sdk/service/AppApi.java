/*
 * Exposes the local SDK's application operations as open-API mappings and web-service operations.
 * These read an app's context and its install and active state, get and set properties, write
 * info, warning and error logs, and look up localized text. Each method forwards its arguments to
 * SDK.getAppAPI() and, where there is a result, wraps it in a fresh response object. The methods
 * share no state. The logging methods first resolve the AppContext from the app ID, because the
 * SDK log calls take the context rather than the raw ID.
 */
package com.evvalio.sdk.service;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.app.AppGetResponse;
import com.evvalio.sdk.service.util.ModelUtil;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "App API", desc = "App应用接口")
@WebService(serviceName = "AppApi")
public class AppApi {

	@Mapping("app.get")
	public AppGetResponse getAppContext(@WebParam(name = "appId") String appId) {
		AppGetResponse r = new AppGetResponse();
		// ModelUtil converts the SDK's AppContext into the response's model form before it is
		// returned.
		r.setData(ModelUtil.toModel(SDK.getAppAPI().getAppContext(appId)));
		return r;
	}
	
	@Mapping("app.install.check")
	public BoolResponse isInstalled(@WebParam(name = "appId") String appId) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getAppAPI().isInstalled(appId));
		return r;
	}

	@Mapping("app.active.check")
	public BoolResponse isActive(@WebParam(name = "appId") String appId) {
		BoolResponse r = new BoolResponse();
		r.setData(SDK.getAppAPI().isActive(appId));
		return r;
	}

	@Mapping("app.prop.get")
	public StringResponse getProperty(@WebParam(name = "appId") String appId, @WebParam(name = "name") String name) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getAppAPI().getProperty(appId, name));
		return r;

	}

	@Mapping("app.prop.set")
	public void setProperty(@WebParam(name = "appId") String appId, @WebParam(name = "name") String name, @WebParam(name = "value") String value) {
		// No response object is returned, so the caller learns only whether the call completed.
		SDK.getAppAPI().setProperty(appId, name, value);
	}

	@Mapping("app.info.log")
	public void info(@WebParam(name = "appId") String appId, @WebParam(name = "msg") String msg) {
		AppContext app = SDK.getAppAPI().getAppContext(appId);
		SDK.getAppAPI().info(app, msg);
	}

	@Mapping("app.err.log")
	public void err(@WebParam(name = "appId") String appId, @WebParam(name = "msg") String msg) {
		AppContext app = SDK.getAppAPI().getAppContext(appId);
		SDK.getAppAPI().err(app, msg);
	}

	@Mapping("app.err.solution.log")
	@WebMethod(operationName = "err2")
	public void err(@WebParam(name = "appId") String appId, @WebParam(name = "msg") String msg, @WebParam(name = "solution") String solution) {
		AppContext app = SDK.getAppAPI().getAppContext(appId);
		SDK.getAppAPI().err(app, msg, solution);
	}

	@Mapping("app.warn.log")
	public void warn(@WebParam(name = "appId") String appId, @WebParam(name = "msg") String msg) {
		AppContext app = SDK.getAppAPI().getAppContext(appId);
		SDK.getAppAPI().warn(app, msg);
	}

	@Mapping("app.warn.solution.log")
	@WebMethod(operationName = "warn2")
	public void warn(@WebParam(name = "appId") String appId, @WebParam(name = "msg") String msg, @WebParam(name = "solution") String solution) {
		AppContext app = SDK.getAppAPI().getAppContext(appId);
		SDK.getAppAPI().warn(app, msg, solution);
	}

	@Mapping("app.i18n.sid")
	public StringResponse i18NValueSid(@WebParam(name = "appId") String appId, @WebParam(name = "sid") String sid, @WebParam(name = "key") String key) {
		// The language for the lookup comes from the user session named by sid. i18NValue below
		// takes a language code directly instead.
		UserContext userContext = UserContext.fromSessionId(sid);
		StringResponse r = new StringResponse();
		r.setData(SDK.getAppAPI().i18NValue(appId, userContext, key));
		return r;
	}

	@Mapping("app.i18n")
	public StringResponse i18NValue(@WebParam(name = "appId") String appId, @WebParam(name = "lang") String lang, @WebParam(name = "key") String key) {
		StringResponse r = new StringResponse();
		r.setData(SDK.getAppAPI().i18NValue(appId, lang, key));
		return r;
	}
}
