package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.query.Query;
import com.evvalio.sdk.local.api.internal.ProcessQueryAPIImpl;

import java.util.Date;
import java.util.List;

/**
 * 流程查询接口，实例如下：
 * <font color="#CD5C5C">
 * <pre>
 * sdk.getProcessAPI().query()
 *            .titleLike("%SDK API%")
 *            .listPage(0, 10);
 * </pre>
 * </font>
 */
public interface ProcessQueryAPI extends Query<ProcessQueryAPI, ProcessInstance>, SADSupport<ProcessQueryAPI> {

	/**
	 * 获取流程实例列表
	 * 
	 * @return
	 */
	@Override
	List<ProcessInstance> list();

	/**
	 * 加载分页记录
	 * 
	 * @param startIndex       起始 > 0
	 * @param limit  查询大小
	 * @return
	 */
	@Override
	List<ProcessInstance> listPage(int startIndex, int limit);

	/**
	 * 根据流程实例ID获得实例详情
	 *
	 * @param processInstId
	 * @return
	 */
	ProcessInstance detailById(String processInstId);

	/**
	 * 根据流程实例关键词获得实例详情
	 *
	 * @param key
	 * @return
	 */
	ProcessInstance detailByBusinessKey(String key);

	/**
	 * 流程实例ID
	 *
	 * @param id
	 * @return
	 */
	ProcessQueryAPI ids(List<String> id);

	/**
	 * 流程实例关键字
	 *
	 * @param key
	 * @return
	 */
	ProcessQueryAPI keys(List<String> key);

	/**
	 * 定义ID
	 * 
	 * @param processDefId
	 * @return
	 */
	ProcessQueryAPI processDefId(String processDefId);

	/**
	 * 版本号
	 * 
	 * @param processDefVerId
	 * @return
	 */
	ProcessQueryAPI processDefVerId(String processDefVerId);

	/**
	 * 父流程实例ID
	 * 
	 * @param parentProcessInstId
	 * @return
	 */
	ProcessQueryAPI parentProcessInstId(String parentProcessInstId);

	/**
	 * 只查询子流程
	 *
	 * @return
	 */
	ProcessQueryAPI subProcess();

	/**
	 * 流程配置ID
	 * 
	 * @param processProfileId
	 * @return
	 */
	ProcessQueryAPI processProfileId(String processProfileId);

	/**
	 * 创建该流程任务实例ID
	 * 
	 * @param parentTaskInstId
	 * @return
	 */
	ProcessQueryAPI parentTaskInstId(String parentTaskInstId);

	/**
	 * 流程组ID
	 *
	 * @param processGroupId
	 * @return
	 */
	ProcessQueryAPI processGroupId(String processGroupId);

	/**
	 * 多个流程组ID
	 *
	 * @param processGroupIds
	 * @return
	 */
	ProcessQueryAPI processGroupIds(List<String> processGroupIds);

	/**
	 * 不属于指定的流程组ID范围
	 * 
	 * @param processGroupIds
	 * @return
	 */
	ProcessQueryAPI noneProcessGroupIds(List<String> processGroupIds);

	/**
	 * 正在运行的流程
	 * 
	 * @return
	 */
	ProcessQueryAPI activeProcess();

	/**
	 * 暂停运行的流程
	 * 
	 * @return
	 */
	ProcessQueryAPI suspendedProcess();

	/**
	 * 终止状态的流程
	 * 
	 * @return
	 */
	ProcessQueryAPI terminatedProcess();

	/**
	 * 取消状态的流程
	 * 
	 * @return
	 */
	ProcessQueryAPI canceledProcess();

	/**
	 * 流程是否已运行结束
	 * 
	 * @return
	 */
	ProcessQueryAPI finished();

	/**
	 * 流程是否未运行结束
	 * 
	 * @return
	 */
	ProcessQueryAPI unfinished();

	/**
	 * 是否启动流程
	 * 
	 * @return
	 */
	ProcessQueryAPIImpl started();

	/**
	 * 是否含未启动流程
	 * 
	 * @return
	 */
	ProcessQueryAPIImpl unStarted();

	/**
	 * 创建该流程的用户
	 * 
	 * @param createUser
	 * @return
	 */
	ProcessQueryAPI createBy(String createUser);

	/**
	 * 普通流程
	 * 
	 * @return
	 */
	ProcessQueryAPI process();

	/**
	 * 非普通流程
	 * 
	 * @return
	 */
	ProcessQueryAPI nonProcess();

	/**
	 * 存在子流程
	 * 
	 * @return
	 */
	ProcessQueryAPI existSubProcess();

	/**
	 * 创建该流程的时间
	 * 
	 * @param createTime
	 * @return
	 */
	ProcessQueryAPI createdBefore(Date createTime);

	/**
	 * 创建该流程的时间
	 * 
	 * @param createTime
	 * @return
	 */
	ProcessQueryAPI createdAfter(Date createTime);

	/**
	 * 流程的结束时间
	 * 
	 * @param endTime
	 * @return
	 */
	ProcessQueryAPI finishedBefore(Date endTime);

	/**
	 * 流程的结束时间
	 * 
	 * @param endTime
	 * @return
	 */
	ProcessQueryAPI finishedAfter(Date endTime);

	/**
	 * 流程签名
	 * 
	 * @param remark
	 * @return
	 */
	ProcessQueryAPI remark(String remark);

	/**
	 * 流程签名模糊
	 *
	 * @param remark
	 * @return
	 */
	ProcessQueryAPI remarkLike(String remark);

	/**
	 * 流程的标题
	 * 
	 * @param title
	 * @return
	 */
	ProcessQueryAPI title(String title);

	/**
	 * 流程的标题模糊查询
	 *
	 * @param title
	 * @return
	 */
	ProcessQueryAPI titleLike(String title);

	/**
	 * 流程扩展变量
	 * 
	 * @param value
	 * @return
	 */
	ProcessQueryAPI IOBD(String value);

	/**
	 * 流程不扩展变量
	 * 
	 * @param value
	 * @return
	 */
	ProcessQueryAPI IOR(String value);

	/**
	 * 流程的流程变量
	 * 
	 * @param value
	 * @return
	 */
	ProcessQueryAPI IOS(String value);

	/**
	 * 流水号变量
	 * 
	 * @param value
	 * @return
	 */
	ProcessQueryAPI IOC(String value);

	/**
	 * 催办流程
	 * 
	 * @return
	 */
	ProcessQueryAPI remindProcess();

	/**
	 * 流程安全级别
	 * 
	 * @param securityLevel
	 * @return
	 */
	ProcessQueryAPI securityLevel(int securityLevel);

	/**
	 * 查询小于指定的流程安全级别
	 *
	 * @param securityLevel
	 * @return
	 */
	ProcessQueryAPI lessThanSecurityLevel(int securityLevel);

	/**
	 * 普通排序
	 *
	 * @return
	 */
	ProcessQueryAPI orderByCreateTime();

	/**
	 * 正序
	 * 
	 * @return
	 */
	ProcessQueryAPI orderByStartTime();

	/**
	 * 正序
	 * 
	 * @return
	 */
	ProcessQueryAPI orderByProcessDefId();

	/**
	 * 按照流程版本号正序
	 * 
	 * @return
	 */
	ProcessQueryAPI orderByProcessDefVerId();
}
