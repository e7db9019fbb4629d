/*
 * Declares a lookup contract over process, activity, user-task, business-object and form
 * definitions. It also has a few calls that create, update, delete or clone definitions. Many
 * lookups are keyed by a process definition id, and an activity definition id narrows them to one
 * node; overloads differ by how many keys they take. The interface declares no fields, so it
 * carries no shared state and imposes no call order. Only the three BPMN methods declare the
 * checked AWSAPIException; the rest cannot throw checked exceptions.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bpmn.engine.model.def.ActivityModel;
import com.evvalio.bpms.bpmn.engine.model.def.MonitoringModel;
import com.evvalio.bpms.bpmn.engine.model.def.NotifyPolicyModel;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessNode;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessType;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.BOPropertyModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.CommentModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.FormSetModel;
import com.evvalio.bpms.bpmn.engine.model.def.ext.ListenerModel;
import com.evvalio.bpms.form.design.model.FormModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.exception.AWSAPIException;

import java.util.List;
import java.util.Map;

/**
 * The abstract modifiers here are redundant in Java: every interface method without a body is
 * implicitly public and abstract.
 */
public abstract interface RepositoryAPI
{
  /**
   * Takes a business-object name, an item name and a property name, and returns a single String
   * value; the next method takes a property name and value and returns a list of item models
   * instead.
   */
  public abstract String getBOItemPropValue(String boName, String itemName, String propName);
  
  public abstract List<BOItemModel> getBOItemsOfProp(String boName, String propName, String propValue);
  
  /**
   * The one-argument form returns the extended attributes as one String, while the two-argument
   * form adds an attribute name to select a single attribute.
   */
  public abstract String getProcessExtendAttribute(String processDefId);
  
  public abstract String getProcessExtendAttribute(String processDefId, String attributeName);
  
  /**
   * This overload receives no process id, so the activity definition id alone is the lookup key
   * here, unlike the two- and three-argument forms.
   */
  public abstract String getActivityExtendAttribute(String activityDefId);
  
  public abstract String getActivityExtendAttribute(String processDefId, String activityDefId);
  
  public abstract String getActivityExtendAttribute(String processDefId, String activityDefId, String attributeName);
  
  public abstract String getProcessDocument(String processDefId);
  
  public abstract String getProcessVerId(String processDefId);
  
  /**
   * Both methods map a version id to a process definition id, in a release and a work variant;
   * getProcessVerId goes the opposite way, from a definition id to a version id.
   */
  public abstract String getProcessDefIdOfRelease(String versionId);
  
  public abstract String getProcessDefIdOfWork(String versionId);
  
  /**
   * The same definition is available as a ProcessDefinition object here and as a JSON String in
   * the next method.
   */
  public abstract ProcessDefinition getProcessDefinition(String processDefId);
  
  public abstract String getProcessDefinitionJSON(String processDefId);
  
  public abstract String getProcessDefinitionUpdateInfo(String processDefId);
  
  public abstract Map<String, BOModel> getBOModelListByProcess(String processDefId);
  
  /**
   * The engine type comes back as a bare int, and no constants for its values are declared in this
   * interface.
   */
  public abstract int getProcessEngineType(String processDefId);
  
  /**
   * The process-list queries all start with an app id; the versionId, categoryName or groupId
   * parameters in the overloads that take them narrow the result further.
   */
  public abstract List<ProcessDefinition> getProcessListOfCategory(String appId, String categoryName);
  
  public abstract List<ProcessDefinition> getProcessListOfCategoryByVersionId(String appId, String categoryName, String versionId);
  
  public abstract boolean getProcessDataIsShare(String processDefId, String boName);
  
  public abstract List<ProcessDefinition> getProcessListOfGroupName(String appId, String groupName);
  
  public abstract List<ProcessDefinition> getProcessListOfGroupId(String appId, String groupId);
  
  public abstract List<ProcessDefinition> getProcessListOfGroupIdAndDependencies(String appId, String groupId);
  
  public abstract List<ProcessDefinition> getProcessListOfGroupId(String appId, String groupId, String versionId);
  
  public abstract List<ProcessDefinition> getProcessListOfGroupIdAndCategoryName(String appId, String groupId, String categoryName, String versionId);
  
  /**
   * The three sort methods return void, so their result reaches the caller only through the list
   * that is passed in.
   */
  public abstract void sortProcessListByName(List<ProcessDefinition> processList);
  
  public abstract void sortProcessListByCreateTime(List<ProcessDefinition> processList);
  
  public abstract void sortProcessListByCreateTimeDesc(List<ProcessDefinition> processList);
  
  public abstract List<UserTaskModel> getUserTaskListOfProcess(String processDefId);
  
  public abstract List<ProcessDefinition> getVersionListOfGroupId(String appId, String groupId);
  
  public abstract ProcessType getProcessType(String appId, String typeId);
  
  public abstract List<ProcessDefinition> getActiveStartList();
  
  public abstract List<ProcessDefinition> getActiveDefs(String appId);
  
  public abstract List<ProcessDefinition> getActiveDefsOfVersion(String appId, String versionId);
  
  public abstract ProcessDefinition getRunDefsOfVersion(String appId, String versionId);
  
  public abstract String getFirstProcessIdByGroupId(String appId, String groupId);
  
  public abstract ProcessDefinition getFirstProcessByGroupId(String groupId);
  
  public abstract List<ProcessDefinition> getProcessListOfProcessVersion(String appId, String versionId);
  
  /**
   * Unlike the plain version query, this one also takes a uid, so the list it returns can differ
   * per user.
   */
  public abstract List<ProcessDefinition> getProcessListOfProcessVersionAndAuth(String appId, String versionId, String uid);
  
  public abstract List<ProcessDefinition> getProcessListByAppId(String appId);
  
  public abstract UserTaskModel getUserTaskModel(String processDefId, String activityDefId);
  
  /**
   * Selects the user task by an int activity number instead of the String activity definition id
   * used by getUserTaskModel.
   */
  public abstract UserTaskModel getUserTaskModelByNo(String processDefId, int activityNo);
  
  public abstract String getUserTaskJSON(String processDefId, String activityDefId);
  
  public abstract ActivityModel getActivityModel(String processDefId, String activityDefId);
  
  public abstract List<FormSetModel> getUserTaskFormSet(String processDefId, String activityDefId);
  
  public abstract List<MonitoringModel> getUserTaskCostList(String processDefId, String activityDefId);
  
  public abstract List<NotifyPolicyModel> getUserTaskNotifyList(String processDefId, String activityDefId);
  
  public abstract List<CommentModel> getUserTaskOpinionList(String processDefId, String activityDefId);
  
  /**
   * Returns form sets keyed by Integer and takes a UserContext, so which forms are accessible can
   * depend on the calling user.
   */
  public abstract Map<Integer, FormSetModel> getAccessFormList(String processDefId, String activityDefId, UserContext userContext);
  
  public abstract String getPrintTemplateFormDefId(UserTaskModel userTaskModel);
  
  public abstract String getUserTaskDefaultFormId(String processDefId, String activityDefId);
  
  /**
   * The lookup key chain runs from process, to activity, to form, to business object, to field
   * name, and yields one property model.
   */
  public abstract BOPropertyModel getBoPropertyModel(String processDefId, String activityDefId, String formId, String boName, String fieldName);
  
  public abstract ProcessNode getProcessNode(String processDefId, String nodeId);
  
  public abstract Map<String, ActivityModel> getActivityListOfProcess(String processDefId);
  
  public abstract List<UserTaskModel> getUsedUserTaskModel(String processDefId);
  
  public abstract String getAccessDefaultFormId(UserTaskModel userTaskModel, UserContext userContext);
  
  public abstract Map<String, ListenerModel> getListeners(String processDefId, String activityDefId);
  
  public abstract ListenerModel getListenerOfEventName(String processDefId, String activityDefId, String eventName);
  
  public abstract CommentModel getUserTaskCommentModelOfActionName(String processDefId, String activityDefId, String actionName);
  
  /**
   * The BPMN text, the diagram bytes and the diagram URL all declare AWSAPIException; imageType is
   * a bare int with no values defined here.
   */
  public abstract String getBPMN(String processDefId) throws AWSAPIException;
  
  public abstract byte[] getBPMNDiagram(String processDefId, int imageType) throws AWSAPIException;
  
  public abstract String getBPMNDiagramUrl(String processDefId, int imageType, String sessionId) throws AWSAPIException;
  
  /**
   * Creation returns a String, while update and delete report only a boolean, so the String is the
   * caller's handle for the new form model.
   */
  public abstract String createURLFormModel(UserContext userContext, String appId, String formName, String categoryName, String url, String description);
  
  public abstract boolean updateURLFormModel(String formId, String formName, String categoryName, String url, String description);
  
  public abstract boolean deleteURLFormModel(String formId);
  
  public abstract FormModel getFormModel(String formId);
  
  /**
   * The two flags choose whether business objects and forms are cloned together with the
   * definition, and the params map is passed as untyped Objects.
   */
  public abstract ProcessDefinition cloneProcessDefinition(String processDefId, boolean cloneBO, boolean cloneForm, Map<String, Object> params);
}
