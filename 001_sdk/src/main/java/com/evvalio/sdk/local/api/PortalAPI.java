package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.session.model.OnlineUserModel;
import com.evvalio.bpms.server.UserContext;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 门户服务接口（导航、会话、用户信息、消息界面、在线用户等）
 * 
 * 
 */
public abstract interface PortalAPI {

	/**
	 * 获取用户导航目录树
	 * 
	 * @param uc
	 * @return
	 * @deprecated @see
	 *             {@link com.evvalio.sdk.local.api.PortalAPI#queryNavTree(UserContext)}
	 */
	@Deprecated
	public JSONArray getNavTree(UserContext uc);

	/**
	 * 获取用户导航目录树
	 *
	 * @param uc
	 * @return
	 */
	public com.alibaba.fastjson.JSONArray queryNavTree(UserContext uc);

	/**
	 * 获取用户导航目录树下的应用列表
	 * 
	 * @param uc
	 * @param navId
	 * @return
	 * @deprecated @see
	 *             {@link com.evvalio.sdk.local.api.PortalAPI#queryNavList(UserContext, String)}
	 */
	@Deprecated
	public JSONArray getNavList(UserContext uc, String navId);

	/**
	 * 获取用户导航目录树下的应用列表
	 *
	 * @param uc
	 * @param navId
	 * @return
	 */
	public com.alibaba.fastjson.JSONArray queryNavList(UserContext uc, String navId);

	/**
	 * 获取用户导航目录树下的应用列表
	 * 
	 * @param uc
	 * @param sysId
	 * @return
	 * @deprecated @see {@link com.evvalio.sdk.local.api.PortalAPI#queryNavListBySysId(UserContext,
	 *             String)}
	 */
	@Deprecated
	public JSONArray getNavListBySysId(UserContext uc, String sysId);

	/**
	 * 获取用户导航目录树下的应用列表
	 *
	 * @param uc
	 * @param sysId
	 * @return
	 */
	public com.alibaba.fastjson.JSONArray queryNavListBySysId(UserContext uc, String sysId);

	/**
	 * 获取公共Portlet
	 * @param uc
	 * @return
	 */
	@Deprecated
	public JSONArray getPublicPortlet(UserContext uc);

	/**
	 * 是否强制修改密码
	 * 
	 * @param uc
	 * @return
	 */
	public boolean isChangePasswd(UserContext uc);

	/**
	 * 是否需要修改（密码已过期）
	 * 
	 * @param uc
	 * @return
	 */
	public boolean isChangePasswdCycle(UserContext uc);

	/**
	 * 修改用户密码
	 * 
	 * @param uc
	 * @param oldPasswd
	 * @param newPasswd
	 * @return
	 */
	public String changePasswd(UserContext uc, String oldPasswd, String newPasswd);

	/**
	 * 获取组织架构必填字段信息
	 *
	 * @param uc
	 * @return
	 */
	public String getRequiredUserInfo(UserContext uc);

	/**
	 * 获取用户头像信息
	 * 
	 * @param uc
	 * @return
	 */
	public String getUserPhoto(UserContext uc, String userId);

	/**
	 * 获取用户详细信息
	 * 
	 * @param uc
	 * @return
	 */
	public String getUserInfo(UserContext uc, String userId);

	/**
	 * 设置用户详细信息
	 * 
	 * @param uc
	 * @param obj
	 * @return
	 * @deprecated @see
	 *             {@link com.evvalio.sdk.local.api.PortalAPI#saveUserInfo(UserContext,
	 *             com.alibaba.fastjson.JSONObject)}
	 */
	@Deprecated
	public String setUserInfo(UserContext uc, JSONObject obj);

	/**
	 * 设置用户详细信息
	 *
	 * @param uc
	 * @param jsonObject
	 * @return
	 */
	public String saveUserInfo(UserContext uc, com.alibaba.fastjson.JSONObject jsonObject);

	/**
	 * 创建用户会话
	 * 
	 * @param userId
	 * @param passwd
	 *            MD5加密后的密码
	 * @return token
	 */
	public String createClientSession(String userId, String passwd);

	/**
	 * 创建会话（根据PC端设备ID）
	 * 
	 * @param userId
	 * @param passwd
	 *            MD5加密后的密码
	 * @param pcID
	 * @param pcName
	 * @return
	 */
	public String createClientSessionByPC(String userId, String passwd, String pcID, String pcName);

	/**
	 * 创建会话（根据移动端设备ID）
	 * 
	 * @param userId
	 * @param passwd
	 *            MD5加密后的密码
	 * @param deviceType
	 * @param deviceName
	 * @param mobileDeviceID
	 */
	public String createClientSessionByDevice(String userId, String passwd, String mobileDeviceID, String deviceType,
											  String deviceName);

	/**
	 * 验证会话是否存在
	 * 
	 * @param token
	 * @return
	 */
	public boolean checkSession(String token);

	/**
	 * 关闭会话
	 * 
	 * @param token
	 * @return
	 */
	public boolean closeSession(String token);

	/**
	 * 刷新会话的有效时间
	 * 
	 * @param token
	 * @return
	 */
	public boolean refreshSession(String token);

	/**
	 * 获取用户登录日志（默认获取登录用户本人的登录日志，如果userId不一致，则代表获取他人的登录日志）
	 * 
	 * @param uc
	 * @param pageSize
	 * @return
	 */
	public com.alibaba.fastjson.JSONArray queryUserLoginLog(UserContext uc, int pageSize);

	/**
	 * 获取用户登录日志（默认获取登录用户本人的登录日志，如果userId不一致，则代表获取他人的登录日志）
	 *
	 * @param uc
	 * @param pageSize
	 * @return
	 * @deprecated @see {@link com.evvalio.sdk.local.api.PortalAPI#queryUserLoginLog(UserContext,int)}
	 */
	@Deprecated
	public JSONArray getUserLoginLog(UserContext uc, int pageSize);

	/**
	 * 获取用户配置属性（返回配置属性列表）
	 * 
	 * @param userId
	 * @param secret
	 * @param storeId
	 *            配置项名称
	 * @return
	 */
	public com.alibaba.fastjson.JSONObject queryUserProfileSchema(String userId, String secret, String storeId);

	/**
	 * 获取用户配置属性（返回属性列表）
	 *
	 * @param userId
	 * @param secret
	 * @param storeId
	 *            配置项名称
	 * @return
	 * @deprecated @see {@link com.evvalio.sdk.local.api.PortalAPI#queryUserProfileSchema(String,String,String)}
	 */
	@Deprecated
	public JSONObject getUserProfileSchema(String userId, String secret, String storeId);

	/**
	 * 获取用户配置属性项参数（返回明文）
	 * 
	 * @param userId
	 * @param secret
	 * @param storeId
	 *            配置项ID
	 * @param fieldId
	 *            属性列表项ID
	 * @return
	 */
	public String getUserProfileItem(String userId, String secret, String storeId, String fieldId);

	/**
	 * 设置用户配置属性（返回配置属性列表）
	 * 
	 * @param userId
	 * @param secret
	 * @param storeId
	 *            配置项ID
	 * @param schema
	 * @return success
	 */
	@Deprecated
	public boolean setUserProfileSchema(String userId, String secret, String storeId, JSONObject schema);

	/**
	 * 设置用户配置属性（返回配置属性列表）
	 *
	 * @param userId
	 * @param secret
	 * @param storeId
	 *            配置项ID
	 * @param jsonObject 属性映射
	 * @return success
	 */
	public boolean setUserProfileSchema(String userId, String secret, String storeId,
										com.alibaba.fastjson.JSONObject jsonObject);

	/**
	 * 设置用户配置属性项参数（返回密文处理）
	 * 
	 * @param userId
	 * @param secret
	 * @param storeId
	 *            配置项名称
	 * @param fieldId
	 *            属性列表项ID
	 * @param value
	 * @return success
	 */
	public boolean setUserProfileItem(String userId, String secret, String storeId, String fieldId, String value);

	/**
	 * 获取AWS成功消息界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfOk(String title, String content);

	/**
	 * 获取AWS错误消息界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfError(String title, String content);

	/**
	 * 获取AWS提示消息界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfWarning(String title, String content);

	/**
	 * 获取AWS数据消息界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfInfo(String title, String content);

	/**
	 * 获取AWS授权消息界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfAuthority(String title, String content);

	/**
	 * 获取AWS等待界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfWait(String title, String content);

	/**
	 * 获取AWS无数据界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfNoContent(String title, String content);

	/**
	 * 获取AWS无搜索结果界面模板（统一风格）
	 * 
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePageOfNoSearch(String title, String content);

	/**
	 * 获取AWS信息界面模板（统一风格）
	 * 
	 * @param type
	 * @param title
	 * @param content
	 * @return
	 */
	public String getMessagePage(String type, String title, String content);

	/**
	 * 获取在线图标
	 * 
	 * @param userId
	 * @return
	 */
	public String getOnlineIcon(String userId);

	/**
	 * 返回门户在线用户数
	 * 
	 * @return
	 */
	public int getOnlineUserCount();

	/**
	 * 返回门户在线用户列表
	 * 
	 * @return
	 */
	public List<OnlineUserModel> getOnlineUserList();

	/**
	 * 判断用户是否在线
	 * 
	 * @param userId
	 * @return
	 */
	public boolean isOnline(String userId);

	/**
	 * 判断用户是否在线
	 * 
	 * @param userId
	 * @return
	 */
	public Map<String, Boolean> isOnline(String[] userId);

	/**
	 *
	 * @param taskInstId 任务ID
	 * @return 如返回pm表示访问移动代办，返回bpm表示访问PC代办
	 */
	public String getTaskInstTokenUrl(String taskInstId);

	/**
	 * 更改用户语言设置
	 * 
	 * @param userId
	 * @param languages
	 *            选项：default、zh_CN、en_US
	 */
	public void changeUserLanguages(String userId, String languages);

	/**
	 * 获取AWS服务地址
	 * 
	 * @return
	 */
	public String getPortalUrl();
}
