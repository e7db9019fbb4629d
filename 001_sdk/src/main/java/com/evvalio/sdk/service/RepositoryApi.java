/*
 * Exposes model repository queries and form-model maintenance as open API operations, each routed
 * by its @Mapping name and also published as a SOAP service through @WebService. Most methods
 * forward their parameters to the SDK repository API and wrap the returned value in a fresh
 * StringResponse, so calls share no state and need no particular order. getProcessInfo instead
 * reads the process definition cache and flattens the model itself, and the tracking-URL operation
 * goes through the SDK form API. Values that are not strings become text before being set as data:
 * Base64 for diagram bytes, String.valueOf for update and delete results.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.util.Base64;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.StringResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.jws.WebParam;
import javax.jws.WebService;

@Controller(type = HandlerType.OPENAPI, apiName = "Repository API", desc = "AWS模型元数据仓库接口")
@WebService(serviceName = "RepositoryApi")
public class RepositoryApi {

    /**
     * @param processDefId 流程定义唯一ID
     * @return StringResponse
     * @apiNote 获取流程模型的扩展属性
     */
    @Mapping("repository.process.extension.get")
    public StringResponse getProcessExtendAttribute(@WebParam(name = "processDefId") String processDefId) {
        // A new response is built per call, so requests stay independent; the repository's value
        // for processDefId is passed through unchanged as the data.
        StringResponse r = new StringResponse();
        r.setData(SDK.getRepositoryAPI().getProcessExtendAttribute(processDefId));
        return r;
    }

    /**
     * Returns the repository's document for the process definition as the response data, without
     * any change.
     */
    @Mapping("repository.process.document.get")
    public StringResponse getProcessDocument(@WebParam(name = "processDefId") String processDefId) {
        StringResponse r = new StringResponse();
        r.setData(SDK.getRepositoryAPI().getProcessDocument(processDefId));
        return r;
    }

    /**
     * @param processDefId 流程定义唯一ID
     * @return StringResponse
     * @apiNote 通过processDefId获取流程发布ID
     */
    @Mapping("repository.processVerId.get")
    public StringResponse getProcessVerId(@WebParam(name = "processDefId") String processDefId) {
        // Gives the release ID the repository reports for processDefId;
        // repository.processDefId.get below does the reverse lookup.
        StringResponse r = new StringResponse();
        r.setData(SDK.getRepositoryAPI().getProcessVerId(processDefId));
        return r;
    }

    /**
     * 返回流程定义中的简单属性，嵌套的对象与数组被去掉
     */
    @Mapping(value = "repository.process.get", desc = "获取流程信息")
    public StringResponse getProcessInfo(@WebParam(name = "processDefId") @Param(desc = "流程定义Id") String processDefId) {
        StringResponse r = new StringResponse();
        // The definition comes from the ProcessDefCache singleton rather than through the SDK
        // repository API.
        ProcessDefinition pd = ProcessDefCache.getInstance().getModel(processDefId);
        // An unknown processDefId yields a response with no data set rather than an error.
        if (pd == null) {
            return r;
        }
        // Round-tripping through a JSON string turns the definition into a generic JSONObject
        // whose values can be tested by type; fastjson renders nested beans as JSONObject and
        // collections or arrays as JSONArray.
        JSONObject jo = JSONObject.parseObject(JSONObject.toJSONString(pd));
        Set<Map.Entry<String, Object>> set = jo.entrySet();
        // Keys are collected first and removed in a second loop, because removing from jo while
        // iterating its entry set would throw ConcurrentModificationException.
        Set<String> keys = new HashSet<>();
        for (Map.Entry<String, Object> e : set) {
            if (e.getValue() instanceof JSONObject || e.getValue() instanceof JSONArray) {
                keys.add(e.getKey());
            }
        }
        for (String key : keys) {
            jo.remove(key);
        }
        // Example: a serialized definition
        // {"id":"p1","name":"Leave","userTasks":[...],"properties":{...}} comes out as
        // {"id":"p1","name":"Leave"}. Strings, numbers and booleans are kept, and since every
        // top-level object or array is dropped whole, nothing nested remains.
        r.setData(jo.toJSONString());
        return r;
    }

    /**
     * @param processVerId 流程发布ID
     * @return StringResponse
     * @apiNote 通过流程发布ID获取其对应的流程定义ID
     */
    @Mapping("repository.processDefId.get")
    public StringResponse getProcessDefIdOfRelease(@WebParam(name = "processVerId") String processVerId) {
        StringResponse r = new StringResponse();
        // Reverse of getProcessVerId: a release ID goes in and the repository's definition ID for
        // it comes back as data.
        r.setData(SDK.getRepositoryAPI().getProcessDefIdOfRelease(processVerId));
        return r;

    }

    /**
     * @param processDefId 流程定义ID
     * @return StringResponse
     * @apiNote 获取流程模型的BPMN字符串
     */
    @Mapping("repository.bpmn.get")
    public StringResponse getBPMN(@WebParam(name = "processDefId") String processDefId) {
        StringResponse r = new StringResponse();
        // The BPMN text from the repository is set as data as it is.
        r.setData(SDK.getRepositoryAPI().getBPMN(processDefId));
        return r;

    }

    /**
     * @param processDefId 流程定义ID
     * @return StringResponse
     * @apiNote 获取流程图的base64编码字符串
     */
    @Mapping(value = "repository.diagram.get", desc = "返回base64字符串")
    public StringResponse getBPMNDiagram(@WebParam(name = "processDefId") String processDefId, @WebParam(name = "diagramType") int diagramType) {
        StringResponse r = new StringResponse();
        // The repository returns the diagram as bytes; they are Base64-encoded so the image fits
        // the string-only response, and the caller must decode them. diagramType is passed through
        // unchanged.
        r.setData(Base64.encodeBase64String(SDK.getRepositoryAPI().getBPMNDiagram(processDefId, diagramType)));
        return r;
    }

    /**
     * @param processDefId 流程定义ID
     * @param diagramType  0-缩略图，1-原始大图
     * @param sid          会话ID
     * @return StringResponse
     * @apiNote 获取流程跟踪图的URL
     */
    @Mapping(value = "repository.diagramUrl.get", desc = "返回流程跟踪图的URL")
    public StringResponse getBPMNDiagramUrl(@WebParam(name = "processDefId") @Param(desc = "流程定义ID") String processDefId, @WebParam(name = "diagramType") @Param(desc = "图类型，0-缩略图；1-原始大图。注意，缩略图是预先生成的，若请求的是大图，每次将根据流程结构动态生成") int diagramType, @WebParam(name = "sid") @Param(desc = "一个合法的AWS会话") String sid) {
        StringResponse r = new StringResponse();
        // Unlike getBPMNDiagram, no image bytes cross the API; the repository builds a URL from
        // the definition, type and session. Per the parameter description, type 1 is rendered from
        // the process structure on each request, while type 0 is a pre-built thumbnail.
        r.setData(SDK.getRepositoryAPI().getBPMNDiagramUrl(processDefId, diagramType, sid));
        return r;
    }

    /**
     * The Java method name differs from the mapping; callers address this operation as
     * repository.trackurl.get.
     */
    @Mapping(value = "repository.trackurl.get", desc = "获取流程实例的跟踪URL")
    public StringResponse trackrl(@WebParam(name = "processInstId") @Param(desc = "流程定义ID") String processInstId, @WebParam(name = "sid") @Param(desc = "会话ID") String sid) throws Exception {
        StringResponse r = new StringResponse();
        // The portal base URL from AWSPortalConf, the session and the process instance ID go to
        // the form API, which builds the tracking URL; any exception it throws reaches the caller
        // through the throws clause.
        r.setData(SDK.getFormAPI().getFormTrackURL(AWSPortalConf.getUrl(), sid, processInstId));
        return r;
    }

    /**
     * 返回一个人工任务节点的JSON结构
     *
     * @param processDefId        - 流程唯一ID
     * @param userTaskDefId       - 任务节点定义ID
     * @throws Exception
     * @return StringResponse
     */
    @Mapping(value = "repository.usertask.get", desc = "返回一个人工任务节点的JSON结构")
    public StringResponse getUserTaskJSON(@WebParam(name = "processDefId") @Param(desc = "流程定义ID") String processDefId, @WebParam(name = "userTaskDefId") @Param(desc = "节点定义ID") String userTaskDefId) throws Exception {
        StringResponse r = new StringResponse();
        // Both IDs go to the repository together, and the JSON text it returns for that user task
        // becomes the data.
        r.setData(SDK.getRepositoryAPI().getUserTaskJSON(processDefId,userTaskDefId));
        return r;
    }

    /**
     * 指定URL作为表单
     *
     * @param sid            - 用户会话ID
     * @param appId          - 应用ID
     * @param categoryName   - 在模型仓库中对应的分类名称
     * @param title          - 表单模型名称
     * @param url            - 表单URL地址
     * @param urlFrameHeight - url所指向页面的frame高度
     * @throws Exception
     * @return StringResponse
     */
    @Mapping(value = "repository.formmodel.url.create", desc = "创建一个URL表单")
    public StringResponse createURLFormModel(@WebParam(name = "sid") @Param(desc = "用户会话") String sid,
                                             @WebParam(name = "appId") @Param(desc = "指定表单模型的appId") String appId,
                                             @WebParam(name = "categoryName") @Param(desc = "表单分类名称") String categoryName,
                                             @WebParam(name = "title") @Param(desc = "表单名称") String title,
                                             @WebParam(name = "url") @Param(desc = "表单URL") String url,
                                             @WebParam(name = "urlFrameHeight") @Param(required = false, desc = "表单url所在iframe的高度，可为空") String urlFrameHeight) throws Exception {

        StringResponse r = new StringResponse();
        // The session ID is resolved to a UserContext first, since the repository call takes a
        // user context rather than the raw sid; the other arguments, including an absent
        // urlFrameHeight, are passed on unchanged.
        UserContext userContext = UserContext.fromSessionId(sid);
        r.setData(SDK.getRepositoryAPI().createURLFormModel(userContext,appId,categoryName,title,url,urlFrameHeight));
        return r;
    }

    /**
     * 更新一个URL表单的基本属性
     *
     * @param formModelDefId - 表单ID
     * @param categoryName   - 值为null，则不修改
     * @param title          - 值为null，则不修改
     * @param url            - 值为null，则不修改
     * @param urlFrameHeight - 值为null，则不修改
     * @throws Exception
     * @return StringResponse
     */
    @Mapping(value = "repository.formmodel.url.update", desc = "修改一个URL表单模型")
    public StringResponse updateURLFormModel(@WebParam(name = "formModelDefId") @Param(desc = "表单模型定义ID") String formModelDefId,
                                             @WebParam(name = "categoryName") @Param(required = false, desc = "表单分类名称") String categoryName,
                                             @Param(required = false, desc = "表单名称，注意由于模版已经生成，不能支持修改表单文件中对应的标题，如果传入null，则不修改") @WebParam(name = "title") String title,
                                             @Param(required = false, desc = "新的url，如果传入null，则不修改") @WebParam(name = "url") String url,
                                             @Param(required = false, desc = "新的frame高度，如果传入null，则不修改") @WebParam(name = "urlFrameHeight") String urlFrameHeight) throws Exception {

        StringResponse r = new StringResponse();
        // Omitted optional fields arrive as null and are forwarded as null; the result is turned
        // into text with String.valueOf to fit the string data field.
        r.setData(String.valueOf(SDK.getRepositoryAPI().updateURLFormModel(formModelDefId,categoryName,title,url,urlFrameHeight)));
        return r;
    }

    /**
     * 删除一个表单
     *
     * @param formModelDefId - 表单定义ID
     * @throws Exception
     * @return StringResponse
     */
    @Mapping(value = "repository.formmodel.url.delete", desc = "删除一个表单")
    public StringResponse deleteURLFormModel(@WebParam(name = "formModelDefId") @Param(desc = "表单模型定义ID") String formModelDefId) throws Exception {
        StringResponse r = new StringResponse();
        // As with the update, the delete result is returned in its String.valueOf form.
        r.setData(String.valueOf(SDK.getRepositoryAPI().deleteURLFormModel(formModelDefId)));
        return r;
    }

    /**
     * 获取表单绑定的URL地址
     *
     * @param formId - 请求表单的id
     * @throws Exception
     * @return StringResponse
     */
    @Mapping(value = "repository.formurl.get", desc = "获取表单绑定的URL")
    public StringResponse getFormModel(@WebParam(name = "formId") @Param(desc = "表单模型定义ID") String formId) throws Exception {
        StringResponse r = new StringResponse();
        // Only the URL of the looked-up form model is returned, not its other properties; the
        // lookup result is dereferenced with no null check, so the form must exist for the call to
        // succeed.
        String url = SDK.getRepositoryAPI().getFormModel(formId).getUrl();
        r.setData(url);
        return r;
    }
}
