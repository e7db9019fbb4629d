package com.evvalio.sdk.local.api;

import com.evvalio.sdk.local.api.model.ProcessNodeLoader;

import java.sql.Timestamp;

/**
 * 流程定义数据加载服务接口
 * 
 * 
 */
public interface ProcessDefLoaderAPI {
	
	/**
	 * 设置流程ID，流程ID在应用下是唯一的，不能修改
	 * 
	 * @param id
	 * @return
	 */
	ProcessDefLoaderAPI id(String id);
	
	/**
	 * 设置所属应用
	 * 
	 * @param appId
	 * @return
	 */
	ProcessDefLoaderAPI appId(String appId);
	
	/**
	 * 设置所属流程分类
	 * 
	 * @param categoryName
	 * @return
	 */
	ProcessDefLoaderAPI categoryName(String categoryName);
	
	/**
	 * 设置流程名称
	 * 
	 * @param name
	 * @return
	 */
	ProcessDefLoaderAPI name(String name);
	
	/**
	 * 设置所属流程目录
	 * 
	 * @param processGroupName
	 * @return
	 */
	ProcessDefLoaderAPI processGroupName(String processGroupName);
	
	/**
	 * 设置流程管理员
	 * 
	 * @param processAdministrator
	 * @return
	 */
	ProcessDefLoaderAPI processAdministrator(String processAdministrator);
	
	/**
	 * 设置流程扩展属性
	 * 
	 * @param extendProperty
	 * @return
	 */
	ProcessDefLoaderAPI extendProperty(String extendProperty);
	
	/**
	 * 设置创建时间
	 * 
	 * @param createTime
	 * @return
	 */
	ProcessDefLoaderAPI createTime(Timestamp createTime);
	
	/**
	 * 设置创建者用户ID
	 * 
	 * @param userId
	 * @return
	 */
	ProcessDefLoaderAPI createUser(String userId);
	
	/**
	 * 设置是否是快速启动，仅支持开始接对接人员
	 * 
	 * @param quickStart
	 * @return
	 */
	ProcessDefLoaderAPI isQuickStart(boolean quickStart);
	
	/**
	 * 设置流程标题模板
	 * 
	 * @param title
	 * @return
	 */
	ProcessDefLoaderAPI defaultInstanceTitle(String title);
	
	/**
	 * 设置是否支持移动端发起流程
	 * 
	 * @param mobileStart
	 * @return
	 */
	ProcessDefLoaderAPI isMobileStart(boolean mobileStart);
	
	/**
	 * 设置允许发起人取消流程
	 * 
	 * @param cancelProcess
	 * @return
	 */
	ProcessDefLoaderAPI isCancelProcess(boolean cancelProcess);
	
	/**
	 * 设置允许办理人取消任务
	 * 
	 * @param cancelTask
	 * @return
	 */
	ProcessDefLoaderAPI isCancelTask(boolean cancelTask);
	
	/**
	 * 设置是否追踪流程填单表单
	 * 
	 * @param trackForm
	 * @return
	 */
	ProcessDefLoaderAPI isTrackForm(boolean trackForm);
	
	/**
	 * 设置版本号状态
	 * 
	 * @param status
	 * @return
	 */
	ProcessDefLoaderAPI versionStatus(int status);
	
	/**
	 * 设置版本号
	 * 
	 * @param versionNo
	 * @return
	 */
	ProcessDefLoaderAPI versionNo(String versionNo);
	
	/**
	 * 添加流程节点信息
	 * 
	 * @param processNode
	 * @return
	 */
	ProcessDefLoaderAPI addProcessNode(ProcessNodeLoader processNode);
	
	/***
	 * 有效建立流程数据连接，创建或覆盖流程定义。return该流程的流程ID（如果已存在同名的流程，将尝试合并，方式是删除源流程的所有节点内容，但已定义流程在设计器中不会被覆盖）<br/>
	 * <font color=#ff0000>返回ID非修改前流程ID，如果源流程ID发现特殊字符等将返回强制转换后ID</font>
	 * 
	 * @return
	 */
	String execute();
	
	/**
	 * 将ID转换为合法的ID
	 * 
	 * @param id
	 * @return
	 */
	String convertId(String id);
	
	/**
	 * 设置泳道节点，后面可以设置节点，一个泳道范围内的所有节点可通过Pool对象.useLane("laneId");来设置前驱节点（使用多个Lane）
	 * 
	 * @param poolName 如果相同名字的Pool已存在，则自动使用poolName当对象
	 */
	void createPool(String poolName);
	
	/**
	 * 设置泳道节点，后面可以设置节点，一个泳道范围内的所有节点可通过Pool对象.useLane("laneId");来设置前驱节点（使用多个Lane）
	 * 
	 * @param laneName 如果相同名字的Lane已存在，则自动使用laneName当对象
	 */
	void createAndUseLane(String laneName);
	
	/**
	 * 结束最近一个Lane的选择
	 */
	void endUseLane();
	
	/**
	 * 说明流程的父级池是横向的
	 */
	void useHorizontalPool();
	
	/**
	 * 说明流程的父级池是纵向的
	 */
	void useVerticalPool();
}
