/*
 * Answers read queries about business-object, process, user-task and form definitions by looking
 * them up in the shared singleton caches (BOCache, ProcessDefCache, FormCache) and in the
 * UserTaskDefUtil, ProcessDefUtil and BPMNIO helpers. It also creates, edits and removes URL-type
 * form models. Most process methods follow one shape: fetch the definition by id, turn a missing
 * definition or an empty required argument into an exception built through APIErrorHander, then
 * hand off to a cache or helper and return its result unchanged. selectVersion and getWight rank
 * the definitions of one version so that getProcessDefIdOfWork can map a version id to a single
 * usable definition. The class keeps no fields, so any state it reads lives in those caches.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.cache.util.ProcessDefUtil;
import com.evvalio.bpms.bpmn.engine.cache.util.UserTaskDefUtil;
import com.evvalio.bpms.bpmn.engine.model.def.ActivityModel;
import com.evvalio.bpms.bpmn.engine.model.def.MonitoringModel;
import com.evvalio.bpms.bpmn.engine.model.def.NotifyPolicyModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDocumentModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessType;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.BOPropertyModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.CommentModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.FormSetModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.ListenerModel;
import com.evvalio.bpms.bpmn.modeler.io.BPMNIO;
import com.evvalio.bpms.bpmn.modeler.util.json.filters.JsonValueFiler;
import com.evvalio.bpms.bpmn.modeler.util.json.filters.factory.FilterFactory;
import com.evvalio.bpms.form.design.cache.FormCache;
import com.evvalio.bpms.form.design.dao.FormDaoFactory;
import com.evvalio.bpms.form.design.model.FormModel;
import com.evvalio.bpms.form.design.web.FormListWeb;
import com.evvalio.bpms.server.Quota;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.UtilSerialize;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.exception.AWSException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.api.RepositoryAPI;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; each result reflects whatever the caches hold at the time of the call.
 */
public class RepositoryAPIImpl implements RepositoryAPI {
    /**
     * Reads one property of one field of a business object: the entity name and field name locate
     * the BOItemModel in BOCache, and prop picks the value from it. A missing field yields null
     * rather than an exception, unlike the process lookups further down.
     */
    @Override
    public String getBOItemPropValue(String entityName, String field,
            String prop) {

        BOItemModel item = BOCache.getInstance().getBOItemModelByBOName(
                entityName, field);
        // An unknown entity or field ends here with null; prop is not read.
        if (item == null) {
            return null;
        }
        return item.getPropVal(prop);
    }

    /**
     * Asks the BOModel for the items whose property prop matches val; what counts as a match is
     * decided by BOModel.getItemsOfProp.
     */
    @Override
    public List<BOItemModel> getBOItemsOfProp(String entityName, String prop,
            String val) {
        BOModel bo = BOCache.getInstance().getModelByEntityName(entityName);
        // A missing entity yields an immutable empty list, so callers may iterate without a null
        // check but must not add to the result.
        if (bo == null) {
            return Collections.emptyList();
        }
        return bo.getItemsOfProp(prop, val);
    }

    /**
     * Returns the whole extended-property text of a process definition, while the keyed overload
     * below reads a single entry. An unknown id is not tolerated here: it throws a not-found
     * exception that names the id.
     */
    @Override
    public String getProcessExtendAttribute(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "流程定义(" + processDefId + ")未找到。"));
        }
        return processDef.getExtendProperty();
    }

    /**
     * Same lookup as the one-argument form, but the value for key is extracted by
     * ProcessDefinition.getExtendPropertyValueByKey, so what a missing key returns is decided
     * there.
     */
    @Override
    public String getProcessExtendAttribute(String processDefId, String key) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "流程定义(" + processDefId + ")未找到。"));
        }
        return processDef.getExtendPropertyValueByKey(key);
    }

    /**
     * Gathers the extended properties of the definition's activities into one JSON array string.
     * Each element carries id, name and extendProperty, in the order getTaskList returns the
     * activities. Example: a process with two activities produces an array of two objects, and a
     * process with none produces "[]".
     */
    @Override
    public String getActivityExtendAttribute(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "流程定义(" + processDefId + ")未找到。"));
        }
        List<ActivityModel> activities = processDef.getTaskList();
        JSONArray jsonarray = new JSONArray();
        for (ActivityModel am : activities) {
            JSONObject json = new JSONObject();
            // The extendProperty value is put in as a String, so inside the array it appears as a
            // JSON string, not as a nested object.
            json.put("id", am.getId());
            json.put("name", am.getName());
            json.put("extendProperty", am.getExtendProperty());
            jsonarray.add(json);
        }
        return jsonarray.toString();
    }

    /**
     * Looks up one activity by its definition id and returns its full extended-property text. Two
     * distinct not-found errors are raised, one for the process definition and one for the node,
     * so the message tells which id failed.
     */
    @Override
    public String getActivityExtendAttribute(String processDefId,
            String activityDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {

            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "流程定义(" + processDefId + ")未找到。"));
        }
        // findProcessNode returns a general ProcessNode, and the cast requires the id to name an
        // ActivityModel. A null result passes the cast and is caught by the check below.
        ActivityModel node = (ActivityModel) processDef
                .findProcessNode(activityDefId);
        if (node == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "节点定义(" + activityDefId + ")未找到。"));
        }
        return node.getExtendProperty();
    }

    /**
     * Combines the two lookups of the previous method and then extracts one key from the
     * activity's extended properties.
     */
    @Override
    public String getActivityExtendAttribute(String processDefId,
            String activityDefId, String key) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "流程定义(" + processDefId + ")未找到。"));
        }
        ActivityModel node = (ActivityModel) processDef
                .findProcessNode(activityDefId);
        if (node == null) {
            throw APIErrorHander.causeThrowable(new AWSObjectNotFindException(
                    "节点定义(" + activityDefId + ")未找到。"));
        }
        return node.getExtendPropertyValueByKey(key);
    }

    /**
     * Returns the text of one documentation entry of the definition. An unknown definition and a
     * definition without documentation both return an empty result instead of throwing.
     */
    @Override
    public String getProcessDocument(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            return "";
        }
        Map<String, ProcessDocumentModel> docs = processDef
                .getDocumentationModels();
        // The loop body returns on its first pass, so only the first value in the map's iteration
        // order is used; with several documentation entries, which one is returned depends on the
        // map ProcessDefinition supplies.
        for (Iterator<ProcessDocumentModel> iterator = docs.values().iterator(); iterator
                .hasNext();) {
            ProcessDocumentModel doc = (ProcessDocumentModel) iterator.next();
            return doc.getDocument();
        }
        return "";
    }

    /**
     * Maps a definition id to the version id it belongs to, or to an empty result when the
     * definition is unknown.
     */
    @Override
    public String getProcessVerId(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            return "";
        }
        return processDef.getVersionId();
    }

    /**
     * Resolves a version id to the id of its definition whose version status is 1. The cache is
     * first queried with the version id itself to learn the app id. The active definitions of that
     * version are then scanned in list order, and the first one with status 1 is returned. If the
     * first lookup fails, or no active definition has status 1, the result is empty.
     */
    @Override
    public String getProcessDefIdOfRelease(String processVerId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processVerId);
        if (processDef == null) {
            return "";
        }
        List<ProcessDefinition> list = ProcessDefCache.getInstance()
                .getActiveDefsOfVersion(processDef.getAppId(), processVerId);
        for (ProcessDefinition processDefinition : list) {
            if (processDefinition.getVersionStatus() == 1) {
                return processDefinition.getId();
            }
        }
        return "";
    }

    /**
     * Ranks a definition for selectVersion; a larger value means more preferred. Outside
     * development mode (Quota.isDEV false) the weight is just the version status, so status 1
     * outranks 0 and -1 ranks below both. In development mode statuses 0 and 1 swap weights, so a
     * status-0 definition is preferred over a status-1 one. Any other status keeps its own value
     * as weight in both modes.
     */
    private static int getWight(ProcessDefinition pd) {
        if (Quota.isDEV()) {
            if (pd.getVersionStatus() == 0) {
                return 1;
            } else if (pd.getVersionStatus() == 1) {
                return 0;
            }
        }
        return pd.getVersionStatus();
    }

    /**
     * Sorts the given list, most preferred first, and returns its head unless that head is
     * disabled. Ordering is by weight descending, then by version number descending. Example
     * outside development mode: entries (status 1, v2), (0, v3), (-1, v4) get weights 1, 0, -1, so
     * (1, v2) is returned. In development mode the weights become 0, 1, -1 and (0, v3) is
     * returned. If the list is empty, or the highest-ranked entry has status -1, null is returned.
     */
    public static ProcessDefinition selectVersion(
            List<ProcessDefinition> list) {
        // Collections.sort reorders the list passed in, so the caller sees the new order
        // afterwards.
        Collections.sort(list, new Comparator<ProcessDefinition>() {
            public int compare(ProcessDefinition o1, ProcessDefinition o2) {
                int r = getWight(o2) - getWight(o1);
                // Subtracting o1 from o2 gives descending order; the version number only decides
                // between entries of equal weight.
                return r == 0 ? o2.getVersionNo() - o1.getVersionNo() : r;
            }
        });
        if (UtilString.isEmpty(list)) {
            return null;
        }
        ProcessDefinition t = (ProcessDefinition) list.get(0);
        if (t.getVersionStatus() == -1) {
            return null;
        }
        return t;
    }

    /**
     * Turns an id that may be either a definition id or a version id into the id of one definition
     * that can be worked with. An unknown id throws AWSIllegalArgumentException directly rather
     * than through APIErrorHander.
     */
    @Override
    public String getProcessDefIdOfWork(String id) {
        ProcessDefinition pd = ProcessDefCache.getInstance().getModel(id);
        if (pd == null) {
            throw new AWSIllegalArgumentException("流程模型[" + id + "]不存在");
        }

        // When the id equals the found definition's own version id, the caller passed a version
        // id. The definitions of that version are ranked by selectVersion and the top one is
        // chosen, and the call fails if none is usable.
        if (id.equals(pd.getVersionId())) {
            List<ProcessDefinition> list = ProcessDefCache.getInstance()
                    .getListOfProcessVersion(pd.getAppId(), id);
            ProcessDefinition select = selectVersion(list);
            if (select == null) {
                throw new AWSIllegalArgumentException("流程版本[" + id + "]没有可用模型");
            }
            return select.getId();
        } else {
            // Otherwise the id names a concrete definition and is returned as given, unless its
            // version status is -1, which is rejected.
            if (pd.getVersionStatus() == -1) {
                throw new AWSIllegalArgumentException("流程模型[" + id + "]已停用");
            }
            return id;
        }

    }

    /**
     * Returns the cached ProcessDefinition object itself; an unknown id throws a not-found
     * exception carrying the id.
     */
    @Override
    public ProcessDefinition getProcessDefinition(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        return processDef;
    }

    /**
     * Serializes a definition to JSON text through two fastjson filters: JsonValueFiler and the
     * filter FilterFactory supplies for the "process" key. What they drop or change is decided by
     * those classes.
     */
    @Override
    public String getProcessDefinitionJSON(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        SerializeFilter[] filter = {
                new JsonValueFiler(),
                FilterFactory.getInstanceFactory("process") };
        // The filtered string is parsed back into a JSONObject and rendered again, so the returned
        // text is that object's toString output rather than the first serializer string.
        JSONObject obj = JSON.parseObject(JSON.toJSONString(processDef, filter,
                new SerializerFeature[] {}));
        return obj.toString();
    }

    @Override
    public String getProcessDefinitionUpdateInfo(String processDefId) {
        return null;
    }

    /*
     * 根据流程查询出引用的所有BO模型
     */
    @Override
    public Map<String, BOModel> getBOModelListByProcess(String processDefId) {
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        Map<String, BOModel> boModelMap = ProcessDefCache.getInstance()
                .getListOfMetaData(processDefId);
        return boModelMap;
    }

    /**
     * Rejects an empty group id, then returns the engine type the cache records for that group;
     * the meaning of the int is defined by ProcessDefCache.
     */
    @Override
    public int getProcessEngineType(String processGroupId) {
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }

        int engineType = ProcessDefCache.getInstance().getEngineType(
                processGroupId);
        return engineType;
    }

    /**
     * Like the other list queries below, this checks each required argument for emptiness in
     * order, throws on the first empty one, and then returns the cache's list unchanged.
     */
    @Override
    public List<ProcessDefinition> getProcessListOfCategory(String appId,
            String categoryName) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(categoryName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("分类名称不能为空"));
        }
        List<ProcessDefinition> listOfCategory = ProcessDefCache.getInstance()
                .getListOfCategory(appId, categoryName);
        return listOfCategory;
    }

    @Override
    public List<ProcessDefinition> getProcessListOfCategoryByVersionId(
            String appId, String processDefVersionId, String categoryName) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processDefVersionId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程版本ID不能为空"));
        }
        if (UtilString.isEmpty(categoryName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("分类名称不能为空"));
        }
        List<ProcessDefinition> listOfCategoryByVersionId = ProcessDefCache
                .getInstance().getListOfCategoryByVersionId(appId,
                        processDefVersionId, categoryName);
        return listOfCategoryByVersionId;
    }

    /**
     * Returns the cache's flag saying whether process data is shared within the named group of the
     * app.
     */
    @Override
    public boolean getProcessDataIsShare(String appId, String processGroupName) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组名称不能为空"));
        }
        boolean processDataIsShare = ProcessDefCache.getInstance()
                .getProcessDataIsShare(appId, processGroupName);
        return processDataIsShare;
    }

    /*
     * 根据appId 和 流程组名字取符合条件的流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListOfGroupName(String appId,
            String processGroupName) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组名称不能为空"));
        }
        List<ProcessDefinition> listOfGroupName = ProcessDefCache
                .getInstance().getListOfGroupName(appId, processGroupName);
        return listOfGroupName;
    }

    /*
     * 根据appId 和 流程组ID取符合条件的流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListOfGroupId(String appId,
            String processGroupId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        List<ProcessDefinition> listOfGroupId = ProcessDefCache.getInstance()
                .getListOfGroupId(appId, processGroupId);
        return listOfGroupId;
    }

    /*
     * 根据appId 和 流程组ID取符合条件的流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListOfGroupIdAndDependencies(
            String appId, String processGroupId) {
        // Takes the same checks as getProcessListOfGroupId; which extra definitions count as
        // dependencies is decided by ProcessDefCache.getListOfGroupIdAndDependencies.
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        List<ProcessDefinition> listOfGroupIdAndDependencies = ProcessDefCache
                .getInstance().getListOfGroupIdAndDependencies(appId,
                        processGroupId);
        return listOfGroupIdAndDependencies;
    }

    /*
     * 根据appId 和 流程组ID取符合条件的流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListOfGroupId(String appId,
            String processGroupId, String uid) {
        // This overload adds the user id as a third required argument and passes it to the cache,
        // which decides how the user narrows the list.
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        if (UtilString.isEmpty(uid)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("用户ID不能为空"));
        }
        List<ProcessDefinition> listOfGroupId = ProcessDefCache.getInstance()
                .getListOfGroupId(appId, processGroupId, uid);
        return listOfGroupId;
    }

    /*
     * 根据appId 和 流程组ID取符合条件的流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListOfGroupIdAndCategoryName(
            String appId, String processGroupId, String categoryName,
            String uid) {
        // All four arguments are required, and the category name and the user both go into the
        // cache query.
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        if (UtilString.isEmpty(categoryName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("分类名称不能为空"));
        }
        if (UtilString.isEmpty(uid)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("用户ID不能为空"));
        }
        List<ProcessDefinition> listOfGroupIdAndCategoryName = ProcessDefCache
                .getInstance().getListOfGroupIdAndCategoryName(appId,
                        processGroupId, categoryName, uid);
        return listOfGroupIdAndCategoryName;
    }

    /*
     * 根据appId取该应用下的所有流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListByAppId(String appId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        // Copies the values of the app's definition map into a new ArrayList, so the caller gets a
        // list it can reorder, for example with the sort methods below, without touching the map's
        // values view.
        List<ProcessDefinition> list = new ArrayList<ProcessDefinition>(
                ProcessDefCache.getInstance().getListByApp(appId).values());
        return list;
    }

    /**
     * The three sort methods reorder the given list in place through ProcessDefCache and do
     * nothing for null.
     */
    @Override
    public void sortProcessListByName(List<ProcessDefinition> list) {
        if (list != null) {
            ProcessDefCache.getInstance().sortByName(list);
        }
    }

    @Override
    public void sortProcessListByCreateTime(List<ProcessDefinition> list) {
        if (list != null) {
            ProcessDefCache.getInstance().sortByCreateTime(list);
        }
    }

    @Override
    public void sortProcessListByCreateTimeDesc(List<ProcessDefinition> list) {
        if (list != null) {
            ProcessDefCache.getInstance().sortByCreateTimeDesc(list);
        }
    }

    /*
     * 根据ProcessDefId取该流程的人工任务活动
     */
    @Override
    public List<UserTaskModel> getUserTaskListOfProcess(String processDefId) {
        // Uses ProcessDefCache.get with a cast, not getModel, for the existence check; the task
        // list is then fetched from the cache again by id.
        ProcessDefinition processDef = (ProcessDefinition) ProcessDefCache
                .getInstance().get(processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        List<UserTaskModel> userTaskListOfProcess = ProcessDefCache
                .getInstance().getUserTaskListOfProcess(processDefId);
        return userTaskListOfProcess;
    }

    /*
     * 获得流程组内所有流程版本
     */
    @Override
    public List<ProcessDefinition> getVersionListOfGroupId(String appId,
            String processGroupId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        List<ProcessDefinition> processVersionListOfGroupId = ProcessDefCache
                .getInstance().getVersionListOfGroupId(appId, processGroupId);
        return processVersionListOfGroupId;
    }

    @Override
    public ProcessType getProcessType(String appId, String processGroupName) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组名称不能为空"));
        }
        ProcessType processType = ProcessDefCache.getInstance().getProcessType(
                appId, processGroupName);
        return processType;
    }

    @Override
    public List<ProcessDefinition> getActiveStartList() {
        List<ProcessDefinition> activeStartList = ProcessDefCache.getInstance()
                .getActiveStartList();
        return activeStartList;
    }

    /*
     * 获取应用下可用的流程定义列表
     */
    @Override
    public List<ProcessDefinition> getActiveDefs(String appId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        List<ProcessDefinition> activeDefs = ProcessDefCache.getInstance()
                .getActiveDefs(appId);
        return activeDefs;
    }

    /*
     * 获取应用下，指定流程版本可用流程定义
     */
    @Override
    public List<ProcessDefinition> getActiveDefsOfVersion(String appId,
            String processDefVersionId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processDefVersionId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程版本ID不能为空"));
        }

        List<ProcessDefinition> activeDefsOfVersion = ProcessDefCache
                .getInstance().getActiveDefsOfVersion(appId,
                        processDefVersionId);
        return activeDefsOfVersion;
    }

    /**
     * Returns one definition for the version, as chosen by ProcessDefCache.getRunDefsOfVersion; no
     * check is made here on a null result.
     */
    @Override
    public ProcessDefinition getRunDefsOfVersion(String appId,
            String processDefVersionId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processDefVersionId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程版本ID不能为空"));
        }
        ProcessDefinition runDefsOfVersion = ProcessDefCache.getInstance()
                .getRunDefsOfVersion(appId, processDefVersionId);
        return runDefsOfVersion;
    }

    @Override
    public String getFirstProcessIdByGroupId(String appId,
            String processGroupId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        String firstProcessIdByGroupId = ProcessDefCache.getInstance()
                .getFirstProcessIdByGroupId(appId, processGroupId);
        return firstProcessIdByGroupId;
    }

    /**
     * The only group lookup here that takes no app id, so only the group id is validated.
     */
    @Override
    public ProcessDefinition getFirstProcessByGroupId(String processGroupId) {
        if (UtilString.isEmpty(processGroupId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("流程组ID不能为空"));
        }
        ProcessDefinition firstProcessByGroupId = ProcessDefCache.getInstance()
                .getFirstProcessByGroupId(processGroupId);
        return firstProcessByGroupId;
    }

    /*
     * 根据流程版本ID，获取所有的流程模型
     */
    @Override
    public List<ProcessDefinition> getProcessListOfProcessVersion(
            String appId, String processDefId) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        // The definition lookup runs after the app id check, so an empty app id is reported before
        // an unknown definition.
        ProcessDefinition processDef = (ProcessDefinition) ProcessDefCache
                .getInstance().get(processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        List<ProcessDefinition> listOfProcessVersion = ProcessDefCache
                .getInstance().getListOfProcessVersion(appId, processDefId);
        return listOfProcessVersion;
    }

    /*
     * 根据流程版本ID和用户ID，获取所有的流程模型，可创建模型列表
     */
    @Override
    public List<ProcessDefinition> getProcessListOfProcessVersionAndAuth(
            String appId, String processDefId, String uid) {
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("应用ID不能为空"));
        }
        ProcessDefinition processDef = (ProcessDefinition) ProcessDefCache
                .getInstance().get(processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        // The user id is checked only after the definition is found, so an unknown definition
        // combined with an empty uid reports the definition as missing.
        if (UtilString.isEmpty(uid)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("用户ID不能为空"));
        }
        List<ProcessDefinition> listOfProcessVersionAndAuth = ProcessDefCache
                .getInstance().getListOfProcessVersionAndAuth(appId,
                        processDefId, uid);
        return listOfProcessVersionAndAuth;
    }

    /*
     * 人工活动定义转换为JSON对象
     */
    @Override
    public String getUserTaskJSON(String processDefId, String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        // The user task is fetched separately through UserTaskDefUtil by the two ids; the process
        // definition found above serves only as an existence check.
        UserTaskModel utm = UserTaskDefUtil.getModel(processDefId,
                userTaskDefId);
        // Uses the "userTask" filter from FilterFactory in place of the "process" one used for
        // whole definitions, followed by the same parse-and-render round trip.
        SerializeFilter[] filter = {
                new JsonValueFiler(),
                FilterFactory.getInstanceFactory("userTask") };
        JSONObject obj = JSON.parseObject(JSON.toJSONString(utm, filter,
                new SerializerFeature[] {}));
        return obj.toString();
    }

    /*
     * 人工活动定义
     */
    @Override
    public UserTaskModel getUserTaskModel(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        // Returns whatever UserTaskDefUtil.getModel gives for the pair of ids; the task id itself
        // is not validated here.
        return UserTaskDefUtil.getModel(processDefId, userTaskDefId);
    }

    /*
     * 活动定义
     */
    @Override
    public ActivityModel getActivityModel(String processDefId,
            String activityDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        return ProcessDefUtil.getActivityModel(processDefId, activityDefId);
    }

    /*
     * 人工活动表单集
     */
    @Override
    public List<FormSetModel> getUserTaskFormSet(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        // From here on, the user-task methods check the definition first, then require a non-empty
        // task id before delegating to UserTaskDefUtil.
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        List<FormSetModel> formSetList = UserTaskDefUtil.getFormSet(
                processDefId, userTaskDefId);
        return formSetList;
    }

    @Override
    public List<MonitoringModel> getUserTaskCostList(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        List<MonitoringModel> costList = UserTaskDefUtil.getCostList(
                processDefId, userTaskDefId);
        return costList;
    }

    @Override
    public List<NotifyPolicyModel> getUserTaskNotifyList(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        List<NotifyPolicyModel> notifyList = UserTaskDefUtil.getNotifyList(
                processDefId, userTaskDefId);
        return notifyList;
    }

    @Override
    public List<CommentModel> getUserTaskOpinionList(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        List<CommentModel> opinionList = UserTaskDefUtil.getOpinionList(
                processDefId, userTaskDefId);
        return opinionList;
    }

    /**
     * Returns the forms that the given user may access on the task, keyed by Integer. The key
     * meaning and the access rule live in UserTaskDefUtil.getAccessFormList. All three arguments
     * are required.
     */
    @Override
    public Map<Integer, FormSetModel> getAccessFormList(String processDefId,
            String userTaskDefId, UserContext accessUser) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        if (accessUser == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("访问用户不能为空"));
        }
        Map<Integer, FormSetModel> accessFormList = UserTaskDefUtil
                .getAccessFormList(processDefId, userTaskDefId, accessUser);
        return accessFormList;
    }

    /**
     * Works from an already loaded UserTaskModel, so no process lookup is made and only a null
     * model is rejected.
     */
    @Override
    public String getPrintTemplateFormDefId(UserTaskModel userTaskModel) {
        if (userTaskModel == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException(
                            "人工节点模型不能为空"));
        }
        String printTemplateFormDefId = UserTaskDefUtil
                .getPrintTemplateFormDefId(userTaskModel);
        return printTemplateFormDefId;
    }

    @Override
    public String getUserTaskDefaultFormId(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        String userTaskDefaultFormId = UserTaskDefUtil.getUserTaskDefaultFormId(
                processDefId, userTaskDefId);
        return userTaskDefaultFormId;
    }

    /**
     * Looks up the property model of one field on one form of a user task. Every id and the field
     * name must be non-empty, and they are checked in parameter order after the definition check.
     */
    @Override
    public BOPropertyModel getBoPropertyModel(String processDefId,
            String userTaskDefId, String formDefId, String boDefId,
            String fieldName) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        if (UtilString.isEmpty(formDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("表单定义ID不能为空"));
        }
        if (UtilString.isEmpty(boDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("BO定义ID不能为空"));
        }
        if (UtilString.isEmpty(fieldName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("字段名不能为空"));
        }
        BOPropertyModel boPropertyModel = UserTaskDefUtil.getBoPropertyModel(
                processDefId, userTaskDefId, formDefId, boDefId, fieldName);
        return boPropertyModel;
    }

    @Override
    public ProcessNode getProcessNode(String processDefId, String activityDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(activityDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("节点ID不能为空"));
        }
        // The node lookup is delegated to UserTaskDefUtil; this method itself only requires a
        // non-empty node id.
        ProcessNode processNode = UserTaskDefUtil.getProcessNode(processDefId,
                activityDefId);
        return processNode;
    }

    @Override
    public Map<String, ActivityModel> getActivityListOfProcess(
            String processDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        Map<String, ActivityModel> activityModelMap = UserTaskDefUtil
                .getListOfProcess(processDefId);
        return activityModelMap;
    }

    /**
     * Finds the user tasks that use a given form definition; it takes no process id, so no
     * definition check is made.
     */
    @Override
    public List<UserTaskModel> getUsedUserTaskModel(String formDefId) {
        if (UtilString.isEmpty(formDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("表单定义ID不能为空"));
        }
        List<UserTaskModel> userTaskModelList = UserTaskDefUtil
                .getUsedUserTaskModel(formDefId);
        return userTaskModelList;
    }

    /**
     * Picks the user task by step number no. No range check is made here, so what an out-of-range
     * number returns is decided by UserTaskDefUtil.getModelOfStepNo.
     */
    @Override
    public UserTaskModel getUserTaskModelByNo(String processDefId, int no) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        UserTaskModel userTaskModel = UserTaskDefUtil.getModelOfStepNo(
                processDefId, no);
        return userTaskModel;
    }

    /**
     * Both the task model and the user context are required; the default form id for that user is
     * worked out by UserTaskDefUtil.getAccessDefaultForm.
     */
    @Override
    public String getAccessDefaultFormId(UserTaskModel userTaskDef,
            UserContext accessUser) {
        if (userTaskDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工任务模型不能为空"));
        }
        if (accessUser == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("访问用户不能为空"));
        }
        String accessDefaultFormId = UserTaskDefUtil.getAccessDefaultForm(
                userTaskDef, accessUser);
        return accessDefaultFormId;
    }

    /**
     * Returns the listeners of a user task keyed by String; getListenerOfEventName below narrows
     * the result to one event.
     */
    @Override
    public Map<String, ListenerModel> getListeners(String processDefId,
            String userTaskDefId) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        Map<String, ListenerModel> listenersOfUserTask = UserTaskDefUtil
                .getListenersOfUserTask(processDefId, userTaskDefId);
        return listenersOfUserTask;
    }

    @Override
    public ListenerModel getListenerOfEventName(String processDefId,
            String userTaskDefId, String eventName) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        if (UtilString.isEmpty(eventName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("事件名称不能为空"));
        }
        ListenerModel listenerModel = UserTaskDefUtil.getListenerOfEventName(
                processDefId, userTaskDefId, eventName);
        return listenerModel;
    }

    /**
     * actionName must be non-empty and selects the comment model configured for that action on the
     * task.
     */
    @Override
    public CommentModel getUserTaskCommentModelOfActionName(
            String processDefId, String userTaskDefId, String actionName) {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        if (UtilString.isEmpty(userTaskDefId)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("人工节点ID不能为空"));
        }
        if (UtilString.isEmpty(actionName)) {
            throw APIErrorHander
                    .causeThrowable(new AWSIllegalArgumentException("审核菜单名称不能为空"));
        }
        CommentModel commentModelOfActionName = UserTaskDefUtil
                .getCommentModelOfActionName(processDefId, userTaskDefId,
                        actionName);
        return commentModelOfActionName;
    }

    /**
     * Builds BPMN XML in two steps. BPMNIO first produces the designer JSON for the app and
     * definition, then that JSON text is converted to BPMN XML. Both calls receive null as their
     * first argument.
     */
    @Override
    public String getBPMN(String processDefId) throws AWSAPIException {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        JSONObject designerDefineJSON = BPMNIO.getBPMNDesignerJSONObject(null,
                processDef.getAppId(), processDefId);
        String bpmn = BPMNIO.getProcessBPMNXMLText(null, processDefId,
                designerDefineJSON.toString());
        return bpmn;
    }

    /**
     * Chooses the picture by diagramType: a value of 1 asks BPMNIO for the full image, and any
     * other value asks for the thumbnail. The returned String is converted to bytes with the
     * platform default charset.
     */
    @Override
    public byte[] getBPMNDiagram(String processDefId, int diagramType)
            throws AWSAPIException {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }
        String img = "";
        if (diagramType == 1) {
            img = BPMNIO.getBPMNImage(processDef.getAppId(), processDefId);
        } else {
            img = BPMNIO.getBPMNImageThumbnail(processDef.getAppId(),
                    processDefId);
        }

        return img.getBytes();
    }

    /**
     * Asks BPMNIO for a diagram URL for the definition, passing diagramType and sessionId through
     * along with a fixed last argument of 0.
     */
    @Override
    public String getBPMNDiagramUrl(String processDefId, int diagramType,
            String sessionId) throws AWSAPIException {
        // 获取流程定义
        ProcessDefinition processDef = ProcessDefCache.getInstance().getModel(
                processDefId);
        if (processDef == null) {
            throw APIErrorHander
                    .causeThrowable(new AWSObjectNotFindException(
                            "流程定义不存在。processDefId:" + processDefId));
        }

        String url = "";
        // Any exception from the URL builder, checked or unchecked, is rethrown as
        // AWSAPIException. The AWSException branch and the general branch wrap the exception in
        // the same way.
        try {
            url = BPMNIO.getBPMNDiagramUrl(processDef.getAppId(), processDefId,
                    diagramType, sessionId, 0);
        } catch (AWSException e) {
            throw new AWSAPIException(e);
        } catch (Exception e) {
            throw new AWSAPIException(e);
        }

        return url;
    }

    /**
     * Creates a URL-type form model through FormListWeb, acting as the supplied user. App id,
     * category, title and url are required, and the frame height is optional. On success the new
     * form id is returned. On failure the server message is returned instead in the same String,
     * so callers must tell the two apart themselves.
     */
    @Override
    public String createURLFormModel(UserContext userContext,String appId, String categoryName,String title, String url, String urlFrameHeight) {

        if (UtilString.isEmpty(appId)) {
            throw new AWSIllegalArgumentException("appId", "NULL");
        }
        if (UtilString.isEmpty(categoryName)) {
            throw new AWSIllegalArgumentException("表单模型分类categoryName", "NULL");
        }
        if (UtilString.isEmpty(title)) {
            throw new AWSIllegalArgumentException("表单模型title", "NULL");
        }
        if (UtilString.isEmpty(url)) {
            throw new AWSIllegalArgumentException("表单模型url", "NULL");
        }

        // isCreate and columnType are fixed values passed through to formModelCreateAndAjaxSave.
        String isCreate = "true";
        String formName = title;
        // Template of the create request: a PC, URL-program form with per-client url and height
        // maps. Its urlJson pc entry is replaced below, and its height entries keep the template
        // values unless urlFrameHeight is given.
        String createFormData = "{\"clientType\":\"pc\",\"programType\":\"url\",\"templateName\":\"\",\"mobileTemplateName\":\"\",\"tabletTemplateName\":\"\",\"uploadHtml\":\"\",\"mobileUploadHtml\":\"\",\"tabletUploadHtml\":\"\",\"targetAppId\":\"_bpm.platform\",\"formDefId\":\"\",\"formItemId\":\"\",\"urlJson\":{\"pc\":\"ssdsdsd\",\"mobile\":\"\"},\"urlHeightJson\":{\"pc\":\"400\",\"mobile\":\"400\"},\"isURL\":true,\"layoutType\":\"{}\"}";
        String columnType = "";
        JSONObject _form = UtilSerialize.parseObject(createFormData);
        JSONObject _url = _form.getJSONObject("urlJson");
        // The caller's url becomes the PC entry, while the mobile entry keeps the template value.
        _url.put("pc", url);
        _form.put("urlJson", _url);
        JSONObject _urlHeight = _form.getJSONObject("urlHeightJson");
        // A non-empty height is applied to both the PC and mobile frames. Example: urlFrameHeight
        // "600" makes urlHeightJson pc 600 and mobile 600, while an empty argument leaves both at
        // the template's 400.
        if (!UtilString.isEmpty(urlFrameHeight)) {
            _urlHeight.put("pc", urlFrameHeight);
            _urlHeight.put("mobile", urlFrameHeight);
            _form.put("urlHeightJson", _urlHeight);
        }
        FormListWeb web = new FormListWeb(userContext);
        // formName is the title, and the final true is passed unchanged to the designer call.
        String r = web.formModelCreateAndAjaxSave(appId, formName,
                categoryName, isCreate, _form.toString(), columnType, true);
        JSONObject _r = UtilSerialize.parseObject(r);
        // The reply is JSON with a result field. "ok" means data.id holds the new form id, and any
        // other value means msg carries the text to return.
        if (_r.getString("result").equals("ok")) {
            return _r.getJSONObject("data").getString("id");
        } else {
            return _r.getString("msg");
        }
    }

    /**
     * Edits an existing URL form model in place: each non-empty argument replaces its field, and
     * each empty one leaves the field as it was. Returns true after a successful store and false
     * when storing throws AWSDataAccessException; other exceptions propagate.
     */
    @Override
    public boolean updateURLFormModel(String formModelDefId,
            String categoryName, String title, String url, String urlFrameHeight) {
        if (UtilString.isEmpty(formModelDefId)) {
            throw new AWSIllegalArgumentException("formModelDefId", "NULL");
        }
        // Unlike the create path, a missing id or model throws directly rather than returning a
        // message.
        FormModel model = FormCache.getInstance().getModel(formModelDefId);
        if (model == null) {
            throw new AWSObjectNotFindException("表单模型不存在：" + formModelDefId);
        }
        if (!UtilString.isEmpty(categoryName)) {
            model.setCategoryName(categoryName);
        }
        if (!UtilString.isEmpty(title)) {
            model.setTitle(title);
        }

        // The stored url is a JSON map per client, and only its pc entry is replaced, so any other
        // entries survive. The parse runs even when url is empty, and in that case its result is
        // discarded.
        JSONObject _url = UtilSerialize.parseObject(model.getUrl());
        if (!UtilString.isEmpty(url)) {
            _url.put("pc", url);
            model.setUrl(_url.toString());
        }

        // Height follows the create rule: one non-empty value overwrites both the pc and mobile
        // entries.
        JSONObject _urlHeight = UtilSerialize.parseObject(model.getUrlHeight());
        if (!UtilString.isEmpty(urlFrameHeight)) {
            _urlHeight.put("pc", urlFrameHeight);
            _urlHeight.put("mobile", urlFrameHeight);
            model.setUrlHeight(_urlHeight.toString());
        }
        // The changed model is written through the form DAO; this method does not itself touch
        // FormCache after the store.
        try {
            FormDaoFactory.createForm().store(model);
            return true;
        } catch (AWSDataAccessException e) {
            return false;
        }
    }

    /**
     * Removes a form model through FormListWeb, acting as the user built from the UID "admin", so
     * the caller's identity plays no part. The method returns true only when the reply's result
     * equals "ok".
     */
    @Override
    public boolean deleteURLFormModel(String formModelDefId) {
        UserContext me = UserContext.fromUID("admin");
        FormListWeb web = new FormListWeb(me);
        String r = web.removeForm("", formModelDefId);
        JSONObject _r = UtilSerialize.parseObject(r);
        if (_r.getString("result").equals("ok")) {
            return true;
        }
        return false;
    }

    /**
     * A plain cache lookup with no null or existence check; an unknown id returns whatever
     * FormCache.getModel returns.
     */
    @Override
    public FormModel getFormModel(String formId) {
        return FormCache.getInstance().getModel(formId);
    }

    @Override
    public ProcessDefinition cloneProcessDefinition(
            final String sourceProcessDefId, final boolean isCloneForm,
            final boolean isCloneStartPerm, final Map<String, Object> params) {
        return null;
    }

}
