package com.evvalio.sdk.local.api;

import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSAPIException;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Application-level services keyed by an app's resourceId, the same value setProperties calls
 * routeName: runtime contexts, install state, app properties, logging, i18n and ASLP calls.
 * isInstalled reports installation whatever its outcome, while isActive also requires the app to
 * be usable. Property reads come in pairs. The overloads with a defaultValue let callers supply a
 * fallback, and the others leave the missing-key result to the implementation. Writes are
 * stricter: setProperty and setProperties reject keys not declared in the app's install
 * configuration. The logging methods return a String. Parameters named traceIdOrContext are typed
 * AppContext, so only a context can be passed. callASLP waits for a ResponseObject. asynCallASLP
 * returns nothing, so the caller gets no result back from it.
 */
public interface AppAPI {
	
	/**
	 * 获取用户上下文
	 * @return
	 */
	UserContext getUserContext();

	/**
	 * 根据ResourceID获取应用上下文
	 * @param resourceId
	 * @return
	 */
	AppContext getAppContext(String resourceId);

	/**
	 * 获取应用上下文,AppContext上下文对象说明了当前运行态代码归属的应用信息
	 * @return
	 */
	AppContext getCurrentAppContext();
	
	/**
	 * 注：此接口不能在事件延迟执行的异步线程内使用
	 * 根据应用ID判断应用是否安装(无论成功与否)
	 * @param resourceId
	 * @return true为安装成功，false为未安装
	 */
	boolean isInstalled(String resourceId);
	
	/**
	 * 注：此接口不能在事件延迟执行的异步线程内使用
	 * 判断应用是否安装(无论成功与否)
	 * @return true为安装成功，false为未安装
	 */
	boolean isInstalled(AppContext context);
	
	/**
	 * 注：此接口不能在事件延迟执行的异步线程内使用
	 * 根据应用resourceId判断应用是否处于安装且可用的状态
	 * @param resourceId
	 * @return true为可用安装，false为不可用
	 */
	boolean isActive(String resourceId);

	/**
	 * 注：此接口不能在事件延迟执行的异步线程内使用
	 * 判断应用是否处于安装且可用的状态
	 * @return true为可用安装，false为不可用
	 */
	boolean isActive(AppContext context);

	/**
	 * 取应用的属性值
	 * @param resourceId
	 * @param key
	 * @return
	 */
	String getProperty(String resourceId, String key);

	/**
	 * 判定是否配置了属性
	 * @param resourceId
	 * @param key
	 * @return
	 */
	boolean hasProperty(String resourceId, String key);
	
	/**
	 * 取某个布尔值的属性值
	 * @param resourceId 应用Id
	 * @param key 属性key
	 * @param defaultValue 默认值
	 * @return
	 */
	boolean getPropertyBooleanValue(String resourceId, String key, boolean defaultValue);

	/**
	 * 取某个属性值的JSON对象
	 * @param resourceId
	 * @param key
	 * @return
	 */
	JSONObject getPropertyJSONObjectValue(String resourceId, String key);
	
	/**
	 * 取某个属性值的JSON对象
	 * @param resourceId
	 * @param key
	 * @param defaultValue 默认
	 * @return
	 */
	JSONObject getPropertyJSONObjectValue(String resourceId, String key, JSONObject defaultValue);

	/**
	 * 取某个属性值的JSON数组
	 * @param resourceId
	 * @param key
	 * @return
	 */
	JSONArray getPropertyJSONArrayValue(String resourceId, String key);
	
	/**
	 * 取某个属性值的JSON数组
	 * @param resourceId
	 * @param key
	 * @param defaultValue 默认
	 * @return
	 */
	JSONArray getPropertyJSONArrayValue(String resourceId, String key,JSONArray defaultValue);

	/**
	 * 
	 * 设置值（存放app数据）
	 * <li>如果名称KEY在APP安装配置文件中没有，将返回一个Exception异常信息
	 * <li>当KEY的扩展属性中有passwd=true，则会自动加密保存
	 * 
	 * @param resourceId APP ROUTE
	 * @param key
	 * @param value
	 * @throws AWSAPIException
	 */
	void setProperty(String resourceId, String key, String value) throws AWSAPIException;

	/**
	 *  
	 * 设置值（存放app数据，支持批量）
	 * <li>如果名称KEY在APP安装配置文件中没有，将返回一个Exception异常信息
	 * <li>当KEY的扩展属性中有passwd=true，则会自动加密保存
	 * 
	 * @param routeName APP ROUTE
	 * @param properties
	 * @throws AWSAPIException
	 */
	void setProperties(String routeName, Map<String, String> properties) throws AWSAPIException;

	/**
	 * 记录INFO级别日志
	 * @param context
	 * @param log
	 * @return
	 */
	String info(AppContext context, String log);

	/**
	 * 记录ERROR级别日志
	 * @param traceIdOrContext
	 * @param log
	 * @return
	 */
	String err(AppContext traceIdOrContext, String log);

	/**
	 * 记录ERROR级别日志
	 * @param traceIdOrContext
	 * @param log
	 * @param detail
	 * @return
	 */
	String err(AppContext traceIdOrContext, String log, String detail);

	/**
	 * 记录WARN级别日志
	 * @param traceIdOrContext
	 * @param log
	 * @return
	 */
	String warn(AppContext traceIdOrContext, String log);

	/**
	 * 记录WARN级别日志
	 * @param traceIdOrContext
	 * @param log
	 * @param detail
	 * @return
	 */
	String warn(AppContext traceIdOrContext, String log, String detail);

	/**
	 * 获取国际化资源
	 * @param key
	 * @param ctx
	 * @param defaultValue
	 * @return
	 */
	String i18NValue(String key, UserContext ctx, String defaultValue);

	/**
	 * 获取国际化资源
	 * @param key
	 * @param language
	 * @param defaultValue
	 * @return
	 */
	String i18NValue(String key, String language, String defaultValue);

	/**
	 * 调用ASLP接口
	 * @param context 当前应用的上下文，注意：需要跨应用调用的ASLP接口需要处理Permset的问题
	 * @param ASLPName
	 * @param params
	 *            能力参数
 	 * @return
	 */
	ResponseObject callASLP(AppContext context, String ASLPName, Map<String, Object> params);
	
	/**
	 * 异步调用，不返回结果
	 * @param context
	 * @param ASLPName
	 * @param params
	 * @throws AWSAPIException
	 */
	void asynCallASLP(AppContext context, String ASLPName, Map<String, Object> params) throws AWSAPIException;
}
