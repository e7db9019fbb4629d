/*
 * Open API and web service wrappers over SDK.getFormAPI() that return either rendered form pages
 * or URLs to them. Each operation forwards its parameters unchanged and wraps the resulting string
 * in a StringResponse through returnResponse. The page operations turn the session id into a
 * UserContext first, while the URL operations pass the raw sid string on. Optional flags such as
 * displayToolbar and supportCanvas default to true when the caller omits them, per their @Param
 * declarations.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.StringResponse;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Form API", desc = "表单访问和操作接口")
@WebService(serviceName = "FormApi")
public class FormApi {

    @Mapping(value = "form.dw.mainpage", desc = "返回完整的带有工具栏的表单")
    public StringResponse getDWFormMainPage(
            @WebParam(name = "sid") @Param(desc = "会话") String sid,
            @WebParam(name = "processInstId") @Param(desc = "流程实例ID") String processInstId,
            @WebParam(name = "openState") @Param(desc = "表单打开状态，通过该参数，可控制表单的编辑或者只读状态，参考UserTaskRuntimeConst中STATE为起始命名的常量") int openState) {
        // UserContext.fromSessionId resolves the caller's session before the page is rendered, so
        // the page is built for that session's user.
        String str = SDK.getFormAPI().getDWFormMainPage(UserContext.fromSessionId(sid), processInstId, openState);
        return this.returnResponse(str);
    }

    @Mapping(value = "form.dw.url", desc = "返回完整的带有工具栏的表单URL")
    public StringResponse getDWFormURL(
            @WebParam(name = "bpmPortalHost") @Param(desc = "AWS Web服务URL地址，见PlatformAPI.getPortalUrl。如果为空，默认提供相对路径的URL，如./w") String bpmPortalHost,
            @WebParam(name = "sid") String sid,
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "formDefId") String formDefId,
            @WebParam(name = "openState") @Param(required = false) int openState) {
        // sid goes through as a plain string here; the URL is built rather than the page rendered.
        String str = SDK.getFormAPI().getDWFormURL(bpmPortalHost, sid, processInstId, formDefId, openState);
        return this.returnResponse(str);
    }

    @Mapping(value = "form.page", desc = "返回表单页面")
    public StringResponse getFormPage(@WebParam(name = "sid") String sid,
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "taskInstId") String taskInstId,
            @WebParam(name = "openState") @Param(desc = " 表单打开状态，通过该参数，可控制表单的编辑或者只读状态。如果使用TaskQueryAPI查询的数据，可直接传入TaskInstance对象的getState方法的返回值。参考UserTaskRuntimeConst中STATE为起始命名的常量") int openState,
            @WebParam(name = "currentPage") @Param(desc = "子表当前页数，默认值为1") int currentPage,
            @WebParam(name = "formDefId") @Param(required = false) String formDefId,
            @WebParam(name = "boId") @Param(required = false) String boId,
            @WebParam(name = "lang") @Param(required = false) String lang,
            @WebParam(name = "displayToolbar") @Param(required = false, defaultValue = "true") boolean displayToolbar)
    {
        // Arguments are forwarded in declaration order; formDefId, boId and lang may be absent,
        // and displayToolbar falls back to true.
        String str = SDK.getFormAPI().getFormPage(UserContext.fromSessionId(sid), processInstId, taskInstId, openState, currentPage,
                formDefId, boId, lang, displayToolbar);
        return this.returnResponse(str);
    }

    @Mapping(value = "form.url", desc = "返回表单页面URL")
    public StringResponse getFormURL(
            @WebParam(name = "bpmPortalHost") String bpmPortalHost,
            @WebParam(name = "sid") String sid,
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "taskInstId") String taskInstId,
            @WebParam(name = "openState") int openState,
            @WebParam(name = "formDefId") @Param(required = false) String formDefId,
            @WebParam(name = "boId") @Param(required = false) String boId,
            @WebParam(name = "lang") @Param(required = false, desc = "需要表单显示的语言，不指定使用系统默认语言，可为空") String lang,
            @WebParam(name = "displayToolbar") @Param(required = false, defaultValue = "true") boolean displayToolbar) {
        // Takes the same form parameters as getFormPage, plus bpmPortalHost for the URL base, and
        // passes sid unresolved.
        String str = SDK.getFormAPI().getFormURL(bpmPortalHost, sid, processInstId, taskInstId, openState, formDefId,
                boId, lang, displayToolbar);
        return this.returnResponse(str);
    }

    @Mapping(value = "form.track.url", desc = "获取流程跟踪URL")
    public StringResponse getFormTrackURL(
            @WebParam(name = "bpmPortalHost") String bpmPortalHost,
            @WebParam(name = "sid") String sid,
            @WebParam(name = "processInstId") String processInstId,
            @WebParam(name = "supportCanvas") @Param(required = false, defaultValue = "true") boolean supportCanvas,
            @WebParam(name = "formInfo") @Param(required = false, desc = "平台默认提供的流程跟踪场景可返回该实例的表单，如果开发者需要该功能，需要传入表单信息以便在跟踪图中提供返回表单按钮，一个JSON数据，格式：{\"taskInstId\":\"\",\"openState\":\"\"}") String formInfo) {
        // formInfo is handed on as a raw JSON string and is not parsed or checked here.
        String str = SDK.getFormAPI().getFormTrackURL(bpmPortalHost, sid, processInstId, supportCanvas, formInfo);
        return this.returnResponse(str);
    }

    /**
     * Shared by every operation here; whatever string the SDK returns, including null, becomes the
     * response data unchanged.
     */
    private StringResponse returnResponse(String str) {
        StringResponse r = new StringResponse();
        r.setData(str);
        return r;
    }
}
