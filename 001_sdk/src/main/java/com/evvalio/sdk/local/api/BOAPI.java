package com.evvalio.sdk.local.api;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.formfile.model.delegate.FormFile;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.exception.AWSDataAccessException;

import java.io.InputStream;
import java.sql.Connection;
import java.util.List;

/**
 * 业务对象API
 * 
 */
public interface BOAPI {

	/**
	 * 创建一个业务数据
	 * 
	 * @param ownerProcessInstance
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @return
	 */
	int create(String boName, BO bo, ProcessInstance ownerProcessInstance, UserContext userContext)throws AWSDataAccessException;

	/**
	 * 创建一个业务数据
	 * 
	 * @param ownerProcessInstanceId
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param userId
	 * @return
	 */
	int create(String boName, BO bo, String ownerProcessInstanceId, String userId)throws AWSDataAccessException;

	/**
	 * 创建一个业务数据
	 * 
	 * @param ownerProcessInstance
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @param connection
	 * @return
	 */
	int create(String boName, BO bo, ProcessInstance ownerProcessInstance, UserContext userContext, Connection connection)throws AWSDataAccessException;

	/**
	 * 创建一个业务数据
	 * 
	 * @param ownerProcessInstanceId
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param userId
	 * @param connection
	 * @return
	 */
	int create(String boName, BO bo, String ownerProcessInstanceId, String userId, Connection connection)throws AWSDataAccessException;

	/**
	 * 批量创建业务数据
	 * 
	 * @param ownerProcessInstance
	 * @param boList
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @return
	 */
	int[] create(String boName, List<BO> boList, ProcessInstance ownerProcessInstance, UserContext userContext)throws AWSDataAccessException;

	/**
	 * 批量创建业务数据
	 * 
	 * @param ownerProcessInstanceId
	 * @param boList
	 * @param boName
	 *            业务对象名
	 * @param userId
	 * @return
	 */
	int[] create(String boName, List<BO> boList, String ownerProcessInstanceId, String userId) throws AWSDataAccessException;

	/**
	 * 批量创建业务数据，适用于事务处理
	 * 
	 * @param ownerProcessInstance
	 * @param boList
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @param connection
	 * @return
	 */
	int[] create(String boName, List<BO> boList, ProcessInstance ownerProcessInstance, UserContext userContext, Connection connection)throws AWSDataAccessException;

	/**
	 * 创建业务对象动态表的数据
	 * 
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @return
	 */
	int createDataBO(String boName, BO bo, UserContext userContext) throws AWSDataAccessException;

	/**
	 * 创建业务对象动态表的数据
	 * 
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @param connection
	 * @return
	 */
	int createDataBO(String boName, BO bo, UserContext userContext, Connection connection) throws AWSDataAccessException;

	/**
	 * 批量创建业务对象动态表的数据
	 * 
	 * @param boList
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @return
	 */
	int[] createDataBO(String boName, List<BO> boList, UserContext userContext) throws AWSDataAccessException;

	/**
	 * 批量创建业务对象动态表的数据
	 * 
	 * @param boList
	 * @param boName
	 *            业务对象名
	 * @param userContext
	 * @param connection
	 * @return
	 */
	int[] createDataBO(String boName, List<BO> boList, UserContext userContext, Connection connection) throws AWSDataAccessException;

	/**
	 * 根据业务数据ID删除
	 * 
	 * @param boName
	 *            业务对象名
	 * @param id
	 * @return
	 */
	int remove(String boName, String id) throws AWSDataAccessException;

	/**
	 * 根据业务数据ID删除
	 * 
	 * @param boName
	 *            业务对象名
	 * @param id
	 * @param connection
	 * @return
	 */
	int remove(String boName, String id, Connection connection) throws AWSDataAccessException;

	/**
	 * 根据数据绑定ID删除业务数据
	 * 
	 * @param boName
	 *            业务对象名
	 * @param bindId
	 * @return
	 */
	int removeByBindId(String boName, String bindId) throws AWSDataAccessException;

	/**
	 * 如果在同一个事务中可以使用这个API
	 * 
	 * @param boName
	 * @param bindId
	 * @param connection
	 * @return
	 */
	int removeByBindId(String boName, String bindId, Connection connection) throws AWSDataAccessException;

	/**
	 * 更新业务数据
	 * 
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @return
	 */
	int update(String boName, BO bo) throws AWSDataAccessException;
	
	/**
	 * 更新业务数据,适用于事务处理
	 * 
	 * @param bo
	 * @param boName
	 *            业务对象名
	 * @param connection
	 * @return
	 */
	int update(String boName, BO bo, Connection connection) throws AWSDataAccessException;

	/**
	 * 根据数据绑定ID更新业务数据
	 * 
	 * @param boName
	 *            业务对象名
	 * @param bindId
	 *            数据绑定ID
	 * @param propertyId
	 *            需要更新的属性标识
	 * @param value
	 *            更新后的值
	 * @return
	 */
	int updateByBindId(String boName, String bindId, String propertyId, Object value) throws AWSDataAccessException;

	/**
	 * 根据业务数据ID获取业务数据详细对象
	 * 
	 * @param boName
	 *            业务对象名
	 * @param id
	 * @return
	 */
	BO get(String boName, String id) throws AWSDataAccessException;

	/**
	 * 通过业务数据ID获取业务数据中某属性的值
	 * 
	 * @param boName
	 *            业务对象名
	 * @param id
	 *            业务数据ID
	 * @param propertyId
	 *            需要获取的属性名
	 * @return
	 */
	Object get(String boName, String id, String propertyId) throws AWSDataAccessException;

	/**
	 * 通过流程实例获取业务数据
	 * 
	 * @param boName
	 *            业务对象名
	 * @param ownerProcessInstanceId
	 * @return
	 */
	BO getByProcess(String boName, String ownerProcessInstanceId) throws AWSDataAccessException;

	/**
	 * 通过流程实例获取业务数据中某属性的值
	 * 
	 * @param boName
	 *            业务对象名
	 * @param ownerProcessInstanceId
	 *            流程实例ID
	 * @param propertyId
	 *            需要获取的属性名
	 * @return
	 */
	Object getByProcess(String boName, String ownerProcessInstanceId, String propertyId) throws AWSDataAccessException;

	/**
	 * 通过业务对象表的字段和值获取业务数据
	 * 
	 * @param boName
	 *            业务对象名
	 * @param keyPropertyId
	 *            字段名
	 * @param keyValue
	 *            值
	 * @return
	 */
	BO getByKeyField(String boName, String keyPropertyId, Object keyValue) throws AWSDataAccessException;

	/**
	 * 业务对象查询方法
	 * 
	 * @param boName
	 * @return
	 */
	BOQueryAPI query(String boName);

	/**
	 * 业务对象查询方法
	 * 
	 * @param boName
	 *            业务对象名
	 * @param isCreateChild
	 *            是否创建子BPM实例
	 * @return
	 */
	BOQueryAPI query(String boName, boolean isCreateChild);

	/**
	 * 通过数据对象所绑定的表字段值，获取所有的附件
	 *
	 * @param boName
	 * @param bindId
	 * @return 附件列表
	 */
	List<FormFile> getFiles(String boName, String bindId) throws AWSDataAccessException;

	/**
	 * 通过文档ID获取文件流
	 *
	 * @param fileId
	 * @return
	 */
	InputStream getFile(String fileId) throws AWSDataAccessException;

	/**
	 * 通过文档ID获取文件流
	 *
	 * @param boName
	 *            业务对象
	 * @param fileId
	 *            文档ID
	 * @return
	 */
	InputStream getFile(String boName, String fileId) throws AWSDataAccessException;

	/**
	 * 文件上传
	 * 
	 * @param formFile
	 *            业务数据对象绑定的表字段的文件索引中添加数据
	 * @param in
	 *            上传是的文件流，如果为null则移除进将数据删除
	 */
	void upFile(FormFile formFile, InputStream in) throws AWSDataAccessException;

	/**
	 * 文件上传
	 * 
	 * @param formFile
	 *            业务数据对象绑定的表字段的文件索引中添加数据
	 * @param boName
	 *            业务对象
	 * @param in
	 *            上传是的文件流，如果为null则移除进将数据删除
	 */
	void upFile(FormFile formFile, String boName, InputStream in) throws AWSDataAccessException;

	/**
	 * 删除所有文档
	 *
	 */
	void removeFiles(String boName, String bindId) throws AWSDataAccessException;

	/**
	 * 在文档元数据中删除文档，此时对应的物理文档并未删除
	 * 
	 * @param fileId
	 *            文档ID
	 */
	void removeFile(String fileId) throws AWSDataAccessException;

	/**
	 * 获取封装过的文档文件,供SDK二次开发接口
	 * 
	 * @param formFile
	 *            文件索引
	 * @return
	 */
	DCContext getFileDCContext(FormFile formFile);

	/**
	 * 获取封装过的文档文件,供页面展示调用
	 * 
	 * @param formFile
	 *            文件索引对象
	 * @param contextPath
	 *            上下文，alibaba服务器为".."
	 * @return
	 */
	DCContext getFileDCContext(FormFile formFile, String contextPath);

	/**
	 * 复制业务数据的附件到目标业务对象
	 * 
	 * @param sourceBoName
	 * @param sourceBOId
	 * @param sourceDocField
	 * @param toBoName
	 * @param toBoBindId
	 * @param toDocField
	 * @param workflowInstanceId
	 */
	void copyFileTo(String sourceBoName, String sourceBOId, String sourceDocField, String toBoName, String toBoBindId, String toDocField, String workflowInstanceId);

	/**
	 * 在文件复制的过程中设定文件的persion_uid，可参考拷贝文件夹的功能实现
	 *
	 * @param sourceBoName
	 * @param sourceBOId
	 * @param sourceDocField
	 * @param toBoName
	 * @param toBoBindId
	 * @param toDocField
	 * @param workflowInstanceId
	 * @param toDocFolder
	 * @param persionUid
	 */
	void copyFileTo(String sourceBoName, String sourceBOId, String sourceDocField, String toBoName, String toBoBindId, String toDocField, String workflowInstanceId, String toDocFolder, String persionUid);
}
