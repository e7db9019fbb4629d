package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bo.engine.BOEngine;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.query.Query;

import java.util.Date;

/**
 * 
 * 业务对象API
 * 
 * 
 */
public interface BOQueryAPI extends
		Query<BOQueryAPI, BO> {

	/**
	 * 通过业务对象的id查询业务对象数据
	 * 
	 * @param boId
	 *            业务数据ID
	 * @return 业务数据对象
	 * 
	 */
	BO detailById(String boId);

	/**
	 * 根据业务对象的id查询该业务对象下的某个属性数据
	 * 
	 * @param boId
	 *            业务数据ID
	 * @param propertyId
	 *            属性名
	 * @return
	 */
	Object detailByField(String boId, String propertyId);

	/**
	 * 通过数据绑定ID查询业务数据
	 * 
	 * @param bindId
	 *            数据绑定ID
	 * @return 业务数据对象
	 * 
	 */
	BO detailByBindId(String bindId);

	/**
	 * 根据数据绑定ID查询该业务对象下的某个属性数据
	 * 
	 * @param bindId
	 *            数据绑定ID
	 * @param propertyId
	 *            属性名
	 * @return
	 */
	Object detailByBindId(String bindId, String propertyId);

	/**
	 * 根据业务对象的SQL查询准则的参数查询bo
	 *
	 * @param args
	 *            业务数据对象
	 * 
	 *  <pre>
	 *  例如：
	 *  query("ACME.BO_ACME_DEMO1")
	 *   .arrayArgs(new Object[]{"100012"})
	 *  </pre>
	 *  
	 * @return 业务数据对象
	 */
	BOQueryAPI arrayArgs(Object[] args);

	/**
	 * 获取所有未完成的实例
	 * 
	 * @return
	 * 
	 */
	BOQueryAPI unfinished();

	/**
	 * 获取所有已经完成的实例
	 * 
	 * @return
	 * 
	 */
	BOQueryAPI finished();

	/**
	 * 根据数据绑定ID查询BO
	 * 
	 * @param bindId
	 *            数据绑定ID
	 * @return
	 * 
	 */
	BOQueryAPI bindId(String bindId);

	/**
	 * 根据流程定义的ID查询业务数据
	 * 
	 * @param processDefId
	 *            流程定义ID
	 * @return
	 * 
	 */
	BOQueryAPI processDefId(String processDefId);	
	
	/**
	 * 设定实例创建时间的上界
	 * 
	 * @param date
	 *            上界时间
	 * @return 当前数据对象
	 */
	BOQueryAPI createBefore(Date date);

	/**
	 * 设定实例创建时间的下界
	 * 
	 * @param date
	 *            下界时间
	 * @return 当前数据对象
	 */
	BOQueryAPI createAfter(Date date);

	/**
	 * 设定实例最后更新时间的上界
	 * 
	 * @param date
	 *            上界时间
	 * @return 当前数据对象
	 */
	BOQueryAPI updateBefore(Date date);
	
	/**
	 * 设定实例最后更新时间的下界
	 * 
	 * @param date
	 *            下界时间
	 * @return 当前数据对象
	 */
	BOQueryAPI updateAfter(Date date);

	/**
	 * 根据创建的时间排序
	 * 
	 * @return 当前数据对象
	 * 
	 */
	BOQueryAPI orderByCreated();

	/**
	 * 根据最后修改的时间排序 , 需配置 SYS_BO的UPDATED字段
	 * 
	 * @return 当前数据对象
	 * 
	 */
	BOQueryAPI orderByUpdated();

	/**
	 * 业务数据对象的拷贝
	 * 
	 * @param targetBOName
	 *            目标业务对象
	 * @param ownerProcessInstanceId
	 *            流程实例ID
	 * @return 拷贝对象
	 * 
	 */
	BOCopyAPI copyTo(String targetBOName, String ownerProcessInstanceId);

	/**
	 * Overload of copyTo taking the owning ProcessInstance rather than its id. Like the String
	 * form, it turns this query into a BOCopyAPI. That type has no bindId, processDefId or
	 * create/update time filters, so those must be applied on this query before calling it. The
	 * returned builder then takes field mappings and runs with exec().
	 */
	BOCopyAPI copyTo(String targetBOName, ProcessInstance ownerPI);

	/**
	 * 业务数据引擎引用
	 * 
	 * @return 业务数据引擎引用
	 * 
	 */
	BOEngine getBOEngine();
}
