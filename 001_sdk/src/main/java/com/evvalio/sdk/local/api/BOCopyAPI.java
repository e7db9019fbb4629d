package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;

/**
 * 业务对象智能化复制接口，实现业务对象间HF对HF的数据复制 用法： boAPI.query("mm.BO1").
 * copyTo("mm.BO2", processInstanceId).addNewData("BO2Field1","hello").addMapping("BO1Field1",
 * "BO2Field2").exec();
 * 
 * 
 */
public interface BOCopyAPI {

	/**
	 * 移除源业务对象字段的映射
	 * 
	 * @param fieldId
	 *            源业务对象字段
	 * @return BO数据复制接口
	 */
	BOCopyAPI removeMapping(String fieldId);

	/**
	 * 手工构造字段映射
	 * 
	 * @param fromField
	 *            源业务对象字段
	 * @param toField
	 *            目标业务对象字段
	 * @return BO数据复制接口
	 */
	BOCopyAPI addMapping(String fromField, String toField);

	/**
	 * 添加新字段,在创建目标业务对象数据前，根据该方法设置的值在目标业务对象自动创建一个字段
	 * 
	 * @param toField
	 *            目标业务对象字段的标识
	 * @param value
	 *            字段的值
	 * @return BO复制接口
	 */
	BOCopyAPI addNewData(String toField, Object value);

	/**
	 * 将源业务对象的一行数据复制到另一个业务对象，并自动通过目标业务的数据绑定字段将其绑定到流程实例
	 * 
	 * @param targetBOName
	 *            目标业务对象标识
	 * @param ownerProcessInstanceId
	 *            所属流程实例ID
	 * @return boCopy对象
	 */
	BOCopyAPI copyTo(String targetBOName, String ownerProcessInstanceId);

	/**
	 * Overload of copyTo taking the owning ProcessInstance instead of its id. It returns the
	 * builder, so mappings and new data can still be chained before exec().
	 */
	BOCopyAPI copyTo(String targetBOName, ProcessInstance ownerPI);

	/**
	 * 将源业务对象的N行数据复制到另一个业务对象，并自动通过目标业务的数据绑定字段将其绑定到流程实例
	 */
	void exec();

	/**
	 * Supplies the source query whose rows exec() copies. It returns the builder so it chains like
	 * the other setters.
	 */
	BOCopyAPI query(BOQueryAPI boQueryAPI);

}
