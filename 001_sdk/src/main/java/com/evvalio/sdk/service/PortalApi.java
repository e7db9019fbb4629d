/*
 * Serves portal functions to remote callers: navigation menus, password-policy checks, user info
 * and photos, login sessions and login history, per-app user profile settings, online presence and
 * session language. Most endpoints build a UserContext from an account id or a session id, pass it
 * with the other parameters to SDK.getPortalAPI(), and wrap the result in a typed response. JSON
 * array results take one of two forms: they are either read back into model lists through
 * UtilSerialize or returned as raw JSON text. The photo upload is the one multi-step path. It
 * stores the uploaded bytes in the DC file store through the private getDCContext helper, then
 * crops the stored image.
 */
package com.evvalio.sdk.service;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.org.cache.UserCache;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.org.web.UserWeb;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.bpms.server.fs.file.WriteDCFile;
import com.evvalio.bpms.util.UtilSerialize;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.model.OnlineUserModel;
import com.evvalio.sdk.service.model.SessionModel;
import com.evvalio.sdk.service.model.UploadFile;
import com.evvalio.sdk.service.response.BoolResponse;
import com.evvalio.sdk.service.response.IntResponse;
import com.evvalio.sdk.service.response.MapResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.portal.NavSubGetResponse;
import com.evvalio.sdk.service.response.portal.NavSysModel;
import com.evvalio.sdk.service.response.portal.NavsGetResponse;
import com.evvalio.sdk.service.response.portal.OnlineUsersResponse;
import com.evvalio.sdk.service.response.portal.SessionsGetResponse;
import com.evvalio.sdk.service.util.ModelUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import net.sf.json.JSONObject;

/**
 * Each public method is reachable both through the OPENAPI Mapping name and as a SOAP operation of
 * the PortalApi service, so SOAP operation names must stay unique.
 */
@Controller(type = HandlerType.OPENAPI, apiName = "Portal API", desc = "身份验证和门户接口")
@WebService(serviceName = "PortalApi")
public class PortalApi {

    /** 组织会话服务接口 */
    /* 导航区 */
    @SuppressWarnings({"unchecked"})
    @Mapping("portal.nav.get")
    public NavsGetResponse getNavTree(
            @WebParam(name = "uid") String uid) {
        UserContext userContext = UserContext.fromUID(uid);
        JSONArray ja = SDK.getPortalAPI().queryNavTree(userContext);
        // The array is turned back into text and read by UtilSerialize into a List of NavSysModel.
        // The cast from the raw List is unchecked, which is why the method suppresses that
        // warning.
        List<NavSysModel> list = (List<NavSysModel>) UtilSerialize
                .readJson(ja.toString(), List.class, NavSysModel.class);
        NavsGetResponse r = new NavsGetResponse();
        r.setData(list);
        return r;
    }

    @Mapping("portal.nav.get.sub")
    public NavSubGetResponse getNavList(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "parentId") String parentId) {
        UserContext userContext = UserContext.fromUID(uid);
        JSONArray ja = SDK.getPortalAPI().queryNavList(userContext, parentId);
        NavSubGetResponse r = new NavSubGetResponse();
        // Unlike getNavTree, sub-level entries are returned as raw JSON array text, so callers
        // parse the items themselves.
        r.setData(ja.toString());
        return r;
    }

    @Mapping("portal.nav.get.subSys")
    public NavSubGetResponse getNavListBySysId(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "navSysId") String navSysId) {
        UserContext userContext = UserContext.fromUID(uid);
        // Same shape as getNavList, but entries are selected by navigation system id instead of a
        // parent id.
        JSONArray ja = SDK.getPortalAPI().queryNavListBySysId(userContext, navSysId);
        NavSubGetResponse r = new NavSubGetResponse();
        r.setData(ja.toString());
        return r;
    }

    @Mapping("portal.pwd.change.check")
    public BoolResponse isChangePasswd(
            @WebParam(name = "uid") String uid) {
        UserContext userContext = UserContext.fromUID(uid);
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getPortalAPI().isChangePasswd(userContext));
        return r;
    }

    @Mapping("portal.pwd.changeCycle.check")
    public BoolResponse isChangePasswdCycle(
            @WebParam(name = "uid") String uid) {
        UserContext userContext = UserContext.fromUID(uid);
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getPortalAPI().isChangePasswdCycle(userContext));
        return r;
    }

    @Mapping("portal.user.require.info")
    public StringResponse getRequiredUserInfo(
            @WebParam(name = "uid") String uid) {
        UserContext userContext = UserContext.fromUID(uid);
        StringResponse r = new StringResponse();
        r.setData(SDK.getPortalAPI().getRequiredUserInfo(userContext));
        return r;
    }

    @Mapping("portal.user.photo")
    public StringResponse getUserPhoto(@WebParam(name = "sid") String sid,
                                       @WebParam(name = "uid") String uid) {
        // The context comes from the session id, while uid names the user whose photo is fetched,
        // so the caller and that user can differ.
        UserContext userContext = UserContext.fromSessionId(sid);
        StringResponse r = new StringResponse();
        r.setData(SDK.getPortalAPI().getUserPhoto(userContext, uid));
        return r;
    }

    @Mapping("portal.user.info")
    public StringResponse getUserInfo(
            @WebParam(name = "uid") String uid) {
        StringResponse r = new StringResponse();
        // No UserContext is built here. The portal call receives null in its place, and only uid
        // identifies the user.
        r.setData(SDK.getPortalAPI().getUserInfo(null, uid));
        return r;
    }

    /**
     * The SOAP operation is named setUserInfo2, so its SOAP name differs from the Java method name
     * while the OPENAPI name stays portal.user.info.set.
     */
    @WebMethod(operationName = "setUserInfo2")
    @Mapping("portal.user.info.set")
    public void setUserInfo(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "json") String json) {
        UserContext userContext = UserContext.fromUID(uid);
        // The JSON text is parsed with fastjson before the call. Malformed text fails in parsing,
        // before anything is saved.
        SDK.getPortalAPI().saveUserInfo(userContext, JSON.parseObject(json));
    }

    /**
     * 密码登录，创建会话
     */
    @Mapping("portal.session.create")
    public StringResponse createClientSession(@WebParam(name = "uid") String uid,
                                              @WebParam(name = "pwd") String pwd) {
        StringResponse r = new StringResponse();
        // Password login: whatever string the portal layer returns for the new session is passed
        // straight back as the response data.
        r.setData(SDK.getPortalAPI().createClientSession(uid, pwd));
        return r;
    }

    @Mapping("portal.session.createPC")
    public StringResponse createClientSessionByPC(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "pwd") String pwd,
            @WebParam(name = "lang") String lang,
            @WebParam(name = "userIp") String userIp) {
        StringResponse r = new StringResponse();
        // PC login adds the client language and IP address to the plain uid and password login.
        r.setData(SDK.getPortalAPI().createClientSessionByPC(uid, pwd, lang, userIp));
        return r;
    }

    @Mapping("portal.session.createDevice")
    public StringResponse createClientSessionByDevice(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "pwd") String pwd,
            @WebParam(name = "lang") String lang,
            @WebParam(name = "userIp") String userIp,
            @WebParam(name = "deviceType") String deviceType) {
        StringResponse r = new StringResponse();
        // Device login carries the same values as the PC variant plus a device type.
        r.setData(SDK.getPortalAPI().createClientSessionByDevice(uid, pwd, lang, userIp, deviceType));
        return r;
    }

    @Mapping("portal.session.check")
    public BoolResponse checkSession(@WebParam(name = "sid") String sid) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getPortalAPI().checkSession(sid));
        return r;
    }

    @Mapping("portal.session.close")
    public BoolResponse closeSession(@WebParam(name = "sid") String sid) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getPortalAPI().closeSession(sid));
        return r;
    }

    @Mapping("portal.session.refresh")
    public void refreshSession(@WebParam(name = "sid") String sid) {
        // Refresh returns void, so the caller cannot tell from this endpoint whether the session
        // still existed.
        SDK.getPortalAPI().refreshSession(sid);
    }

    @SuppressWarnings({"unchecked"})
    @Mapping("portal.session.log")
    public SessionsGetResponse getUserLoginLog(
            @WebParam(name = "uid") String uid,
            @WebParam(name = "top") int top) {
        UserContext userContext = UserContext.fromUID(uid);
        // Requests are capped at 100 entries. For example, top=500 becomes 100 and top=20 stays
        // 20; zero or negative values pass through unchanged.
        JSONArray ja = SDK.getPortalAPI().queryUserLoginLog(userContext, top > 100 ? 100 : top);
        SessionsGetResponse r = new SessionsGetResponse();
        // As in getNavTree, the log array is read back into a typed List, here of SessionModel.
        List<SessionModel> list = (List<SessionModel>) UtilSerialize
                .readJson(ja.toString(), List.class, SessionModel.class);
        r.setData(list);
        return r;
    }

    @Mapping("portal.user.profiles")
    public StringResponse getUserProfileSchema(
            @WebParam(name = "appId") String appId,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "profileKey") String profileKey) {
        StringResponse r = new StringResponse();
        // The profile schema is sent back as its string form, so callers receive JSON text rather
        // than a structured model.
        r.setData(SDK.getPortalAPI()
                .getUserProfileSchema(appId, uid, profileKey)
                .toString());
        return r;
    }

    @Mapping("portal.user.profile")
    public StringResponse getUserProfileItem(
            @WebParam(name = "appId") String appId,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "profileKey") String profileKey,
            @WebParam(name = "itemName") String itemName) {
        StringResponse r = new StringResponse();
        // A single profile item is likewise returned as the string form of whatever the portal
        // call yields.
        r.setData(SDK.getPortalAPI()
                .getUserProfileItem(appId,
                        uid,
                        profileKey,
                        itemName)
                .toString());
        return r;
    }

    @Mapping("portal.user.profiles.set")
    public BoolResponse setUserProfileSchema(
            @WebParam(name = "appId") String appId,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "profileKey") String profileKey,
            @WebParam(name = "json") String json) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getPortalAPI().setUserProfileSchema(appId,
                uid,
                profileKey,
                JSONObject.fromObject(json)));
        return r;
    }

    @Mapping("portal.user.profile.set")
    public BoolResponse setUserProfileItem(
            @WebParam(name = "appId") String appId,
            @WebParam(name = "uid") String uid,
            @WebParam(name = "profileKey") String profileKey,
            @WebParam(name = "itemName") String itemName,
            @WebParam(name = "itemValue") String itemValue) {
        BoolResponse r = new BoolResponse();
        // The item value stays a plain string; no JSON parsing happens for single items.
        r.setData(SDK.getPortalAPI().setUserProfileItem(appId,
                uid,
                profileKey,
                itemName,
                itemValue));
        return r;
    }

    @Mapping("portal.user.online.icon")
    public StringResponse getOnlineIcon(@WebParam(name = "uid") String uid) {
        StringResponse r = new StringResponse();
        r.setData(SDK.getPortalAPI().getOnlineIcon(uid));
        return r;
    }

    @Mapping("portal.user.online.count")
    public IntResponse getOnlineUserCount() {
        IntResponse r = new IntResponse();
        r.setData(SDK.getPortalAPI().getOnlineUserCount());
        return r;
    }

    @Mapping("portal.user.onlines")
    public OnlineUsersResponse getOnlineUserList() {
        OnlineUsersResponse r = new OnlineUsersResponse();
        // Online user objects are converted into OnlineUserModel, as the platform endpoints do for
        // nodes.
        r.setData(ModelUtil.toModel(SDK.getPortalAPI().getOnlineUserList(), OnlineUserModel.class));
        return r;
    }

    @Mapping("portal.user.online.check")
    public BoolResponse isOnline(@WebParam(name = "uid") String uid) {
        BoolResponse r = new BoolResponse();
        r.setData(SDK.getPortalAPI().isOnline(uid));
        return r;
    }

    /**
     * This Java method overloads isOnline(String). SOAP operations cannot be overloaded, so this
     * one is published as isOnline2.
     */
    @WebMethod(operationName = "isOnline2")
    @Mapping("portal.user.onlines.check")
    public MapResponse isOnline(@WebParam(name = "uids") String[] uids) {
        MapResponse r = new MapResponse();
        // Unlike the single-uid check, the result for a batch of uids is returned as a map.
        r.setData(SDK.getPortalAPI().isOnline(uids));
        return r;
    }

    @Mapping("portal.session.lang.set")
    public void changeUserLanguages(@WebParam(name = "sid") String sid,
                                    @WebParam(name = "lang") String lang) {
        // The language change is keyed by session id, not by account id.
        SDK.getPortalAPI().changeUserLanguages(sid, lang);
    }

    /******************************************************************************************
     *                                        附件接口
     *****************************************************************************************/

    /**
     * 根据账号ID上传头像并根据传入的坐标x,y进行裁剪，该方法的服务调用的业务系统必须在portal中存在该uid，否则会抛出异常
     */
    @Mapping(value = "portal.user.setphoto", desc = "设置用户的头像，头像默认大小120x120，如果上传超过这个大小，会根据传入参数裁剪")
    public void writeFile(@Param(desc = "待修改头像的账户ID") @WebParam(name = "uid") String uid,
                          @Param(desc = "待上传的头像文件，注意构造对象时设置文件名的格式是账户ID加待上传文件的扩展名，如；：admin.png") @WebParam(name = "uf") UploadFile uf,
                          @Param(desc = "头像裁剪的x坐标") @WebParam(name = "x") int x,
                          @Param(desc = "头像裁剪的y坐标") @WebParam(name = "y") int y) {
        // The cached user model supplies the unique id that becomes the stored file key, while the
        // account id serves as the group.
        UserModel model = UserCache.getModel(uid);
        // The photo goes into the _bpm.platform app's !photo- repository. The group is uid, the
        // file key is the user's unique id, and the name is the uploaded file name, such as
        // admin.png.
        DCContext dc = getDCContext("_bpm.platform", "!photo-", uid, model.getUniqueId(), uf.getName());
        // The whole upload is already in memory as a byte array and is wrapped as a
        // DataInputStream for WriteDCFile.
        DataInputStream is = new DataInputStream(new ByteArrayInputStream(uf.getContent()));
        // cutUserPhoto receives no file bytes, only the uid and crop values, so the upload has to
        // be written to the DC store before the crop runs.
        WriteDCFile.getInstance().write(is, dc);
        UserContext me = UserContext.fromUID(uid);
        UserWeb web = new UserWeb(me);
        // The crop uses the caller's x and y with a fixed 120 by 120 size and a last argument
        // fixed at 1.0. For example, x=10 and y=20 give a 120 by 120 box at 10,20.
        web.cutUserPhoto(uid, x, y, 120, 120, 1.0d);
    }

    /**
     * Looks up the DC plugin profile for the app and repository name, then builds a DCContext from
     * that profile, the app id, the group, the file key and the file name. The first DCContext
     * argument is passed as null.
     */
    private DCContext getDCContext(String appId, String repositoryName, String group, String file, String fileName) {
        DCPluginProfile df = DCProfileManager.getDCProfile(appId, repositoryName);
        DCContext dc = new DCContext(null, df, appId, group, file, fileName);
        return dc;
    }
}
