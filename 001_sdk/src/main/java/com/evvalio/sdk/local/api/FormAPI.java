package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.server.UserContext;

import java.io.File;

/**
 * Many overloads differ only in Integer versus int for editType, handwritingEditType or height.
 * Java picks the int form for plain numbers such as 1, because an exact match wins before boxing
 * is tried. It picks the Integer form when an argument is null or already typed Integer, so a call
 * like (..., 1, null, ...) lands on the Integer form. Other overloads take (String, String) or
 * (ProcessInstance, TaskInstance) in the same positions, so passing null for both is ambiguous and
 * will not compile without a cast. getFormURL takes type as a String, so the form kind is passed
 * as "1" or "2", not as a number. openType is a String everywhere except getFormSysButtonsJSON,
 * where it is an int.
 */
public interface FormAPI {

		/**
		 * A bare null as the second argument is ambiguous against the String overload below, so
		 * cast it, for example (ProcessInstance) null.
		 */
		public String getDWFormMainPage(UserContext uc, ProcessInstance pi, int editType);
	/**
	 * Takes the same int editType as the instance overload, but names the form by its UUID string
	 * instead of a process instance.
	 */
	public String getDWFormMainPage(UserContext uc, String formUUId, int editType);
	
	/**
	 * 获取表单数据流的URL
	 * @param processDefId 流程定义ID
	 * @param formId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getDWFormURL(String processDefId, String formId, String dataId, String openType);
	/**
	 * 获取表单数据流的URL
	 * @param processDefId 流程定义ID
	 * @param formId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getDWFormURL(String processDefId, String formId, String dataId, String openType,int button);
	
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param processDefIdAndVersion 流程定义ID ,可指定流程版本号
	 * @param formDefId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, String processDefIdAndVersion, String formDefId,
			Integer editType, Integer handwritingEditType, String dataId, String openType);
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param pi 流程实例
	 * @param ti 流程实例任务
	 * @param editType 表单编辑权限
	 * @param dataId 表单实例Id
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, ProcessInstance pi,TaskInstance ti, Integer editType, Integer handwritingEditType, String dataId,String openType);
	
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param processDefIdAndVersion 流程定义ID ,可指定流程版本号
	 * @param formDefId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, String processDefIdAndVersion, String formDefId,
			int editType, int handwritingEditType, String dataId, String openType);
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param pi 流程实例
	 * @param ti 流程实例任务
	 * @param editType 表单编辑权限
	 * @param dataId 表单实例Id
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, ProcessInstance pi,TaskInstance ti, int editType, int handwritingEditType, String dataId,String openType);
	
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param processDefIdAndVersion 流程定义ID ,可指定流程版本号
	 * @param formDefId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, String processDefIdAndVersion, String formDefId,
			Integer editType, Integer handwritingEditType, String dataId, String openType, String taskStyle, boolean hasSnapshot);

	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param processDefIdAndVersion 流程定义ID ,可指定流程版本号
	 * @param formDefId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, String processDefIdAndVersion, String formDefId,
			int editType, int handwritingEditType, String dataId, String openType, String taskStyle, boolean hasSnapshot);
	
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param pi 流程实例
	 * @param ti 流程实例任务
	 * @param editType 表单编辑权限
	 * @param dataId 表单实例Id
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, ProcessInstance pi, TaskInstance ti,
			Integer editType, Integer handwritingEditType, String dataId, String openType, String taskStyle,boolean hasSnapshot);
	
	/**
	 * 获取一个DW表单页面,带参数模式
	 * @param uc 用户上下文
	 * @param pi 流程实例
	 * @param ti 流程实例任务
	 * @param editType 表单编辑权限
	 * @param dataId 表单实例Id
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @return 流程表单信息
	 */
	public String getFormPage(UserContext uc, ProcessInstance pi, TaskInstance ti,
			int editType, int handwritingEditType, String dataId, String openType, String taskStyle,boolean hasSnapshot);
	
	
	
	/**
	 * 获取表单URL,表单类型1=DWForm表单，2=DataForm表单
	 * @param processDefIdAndVersion
	 * @param formUUId
	 * @param dataId
	 * @param type
	 * @param height
	 * @param width
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getFormURL(String processDefIdAndVersion,String formUUId,String dataId,String type,Integer height,String width,String openType,String taskStyle);
	/**
	 * 获取表单URL,表单类型1=DWForm表单，2=DataForm表单
	 * @param processDefIdAndVersion
	 * @param formUUId
	 * @param dataId
	 * @param type
	 * @param height
	 * @param width
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getFormURL(String processDefIdAndVersion,String formUUId,String dataId,String type,int height,String width,String openType,String taskStyle);
	
	/**
	 * 获取表单URL,表单类型1=DWForm表单，2=DataForm表单
	 * @param processDefIdAndVersion
	 * @param formUUId
	 * @param dataId
	 * @param type
	 * @param height
	 * @param width
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getFormURL(String processDefIdAndVersion,String formUUId,String dataId,String type,Integer height,String width,String openType,String taskStyle,boolean hasSnapshot);
	
	/**
	 * 获取表单URL,表单类型1=DWForm表单，2=DataForm表单
	 * @param processDefIdAndVersion
	 * @param formUUId
	 * @param dataId
	 * @param type
	 * @param height
	 * @param width
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getFormURL(String processDefIdAndVersion,String formUUId,String dataId,String type,int height,String width,String openType,String taskStyle, boolean hasSnapshot);

	/**
	 * The only method here that takes nothing but a token string, with no user context, process or
	 * form identifier.
	 */
	public String getFormTokenUrl(String rtoken);
	
	/**
	 * 获取表单主页面(单位请注意使用，需要自己控制地址，不宜截取URL，易失效)
	 * @param uc 用户上下文
	 * @param processDefId 流程定义ID
	 * @param formDefId 表单定义ID
	 * @return 表单路由Token
	 */
	public String getFormMainPage(UserContext uc, String processDefId, String formDefId);
	
	/**
	 * 获取表单主页面(单位请注意使用，需要自己控制地址，不宜截取URL，易失效)
	 * @param uc 用户上下文
	 * @param pi 流程实例
	 * @param ti 流程任务
	 */
	public String getFormMainPage(UserContext uc, ProcessInstance pi, TaskInstance ti);
	
	/**
	 * There is no Integer twin, so unlike getFormPage a null editType cannot be passed here.
	 * Callers with no edit type use the three-argument overload above.
	 */
	public String getFormMainPage(UserContext uc, String processDefIdAndVersion, String formDefId,int editType);
	
	/** 
	 * 获取一个表单主页面地址,带参数模式
	 * @param processDefIdAndVersion 流程定义ID ,可指定流程版本号
	 * @param formDefId 表单定义ID
	 * @param dataId 表单实例ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @param taskStyle 流程任务个性化表单
	 * @param height 表单高度
	 * @param hasSnapshot 是否有表单快照
	 * @return 流程表单信息
	 */
	@Deprecated
	public String getFormMainURL(String processDefIdAndVersion, String formDefId,String dataId,String openType,String taskStyle,int height,boolean hasSnapshot);
	
	/** 
	 * 获取一个表单主页面,带参数模式
	 * @param uc 用户上下文
	 * @param pi 流程实例
	 * @param ti 流程实例任务
	 * @param editType 表单编辑权限
	 * @return 流程表单信息
	 */
	@Deprecated
	public String getFormMainPage(UserContext uc, ProcessInstance pi,TaskInstance ti,int editType);
	
	/**
	 * 获取表单页面,以ifram结构方式
	 * @param processDefIdAndVersion 流程ID，或流程ID_版本号
	 * @param formDefId 表单定义ID
	 * @param dataId 表单数据ID
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 * @param taskStyle 流程任务个性化表单
	 * @param height 表单高度
	 */
	@Deprecated
	public String getFormMainURL(String processDefIdAndVersion, String formDefId,String dataId,String openType,String taskStyle,int height);
	
	/**
	 * 历史审核记录
	 * @param processDefId
	 * @param formDefId
	 * @param dataId
	 */
	public String getFormTrackURL(String processDefId, String formDefId, String dataId);
	
	/**
	 * 权限控制历史审核点
	 * @param processDefId 流程定义ID
	 * @param formDefId 表单定义ID
	 * @param dataId 实例ID
	 * @param hasAuth 是否有查看权限
	 * @param reason 无权限反馈信息
	 */
	public String getFormTrackURL(String processDefId, String formDefId, String dataId, boolean hasAuth, String reason);
	
	/**
	 * 历史审核签章意见(JSON格式)
	 * @param uc
	 * @param dataId
	 */
	public String getFormHistoryOpinionJSON(UserContext uc,String dataId);
	
	/**
	 * 历史审核签章意见(HTML格式)
	 * @param uc
	 * @param dataId
	 */
	public String getFormHistoryOpinionHTML(UserContext uc,String dataId);

	/**
	 * 获取表单系统按钮
	 * @param uc
	 * @param processDefId
	 * @param formDefId
	 * @param dataId
	 * @param openType
	 */
	public String getFormSysButtonsJSON(UserContext uc,String processDefId, String formDefId,String dataId,int openType);
	
	/**
	 * 获取表单系统按钮
	 * @param uc 用户上下文
	 * @param processInstance 流程实例
	 * @param taskInstance 流程任务
	 * @param taskStyle 流程任务个性化表单
	 * @param openType 表单打开方式（相关参数：com.evvalio.apps.asdk.openType）
	 */
	public String getFormSysButtonsJSON(UserContext uc, ProcessInstance processInstance,TaskInstance taskInstance, String taskStyle, int openType);
	
	/**
	 * 获取表单扩展按钮
	 * @param uc
	 * @param processDefId
	 * @param formDefId
	 * @param dataId
	 */
	public String getFormExtendsButtonsJSON(UserContext uc,String processDefId, String formDefId,String dataId);
	
	/**
	 * 获取表单扩展按钮
	 * @param uc 用户上下文
	 * @param processInstance 流程实例
	 * @param taskInstance 流程任务
	 * @param dataId 表单实例 ID
	 */
	public String getFormExtendsButtonsJSON(UserContext uc,ProcessInstance processInstance,TaskInstance taskInstance,String dataId);
	/**
	 *获取表单最新拍照版本
	 *@param processDefId
	 *@param formDefId
	 *@param dataId
	 */
	public File getLastSnapshotPDFFile(String processDefId, String formDefId,
			String dataId);
	
}
