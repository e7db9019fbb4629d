package com.evvalio.sdk.local.api;

/**
 * 组织机构导入API
 *
 */
public interface OrgImportAPI {
	/**
	 * 导入用户
	 */
	public static final int IMPORT_TYPE_USER = 0;

	/**
	 * 导入部门
	 */
	public static final int IMPORT_TYPE_DEPARTMENT = 1;

	/**
	 * 导入角色
	 */
	public static final int IMPORT_TYPE_ROLE = 2;

	/**
	 * 导入权限列表
	 */
	public static final int IMPORT_TYPE_PERMISSION = 3;

	/**
	 * 新建导入任务
	 * 
	 * @param importType
	 *            导入的类型
	 * @param uid
	 *            当前操作用户ID
	 * @return 导入任务执行的ID
	 */
	public String newImport(int importType, String uid);

	/**
	 * 设置日志文件路径
	 * 
	 * @param importId
	 * @param filePath
	 */
	public void setLogFilePath(String importId, String filePath);

	/**
	 * 获取日志文件路径
	 * 
	 * @param importId
	 *            本次导入任务的ID，唯一标示
	 * @return
	 */
	public String getLogFilePath(String importId);

	/**
	 * 校验导入的excel文件
	 * 
	 * @param importId
	 */
	public void validateImport(String importId);

	/**
	 * 执行导入任务
	 * 
	 * @param importId
	 */
	public void executeImport(String importId);

	/**
	 * 根据导入ID终止导入任务做回滚操作
	 * 
	 * @param importId
	 */
	public void stopImport(String importId);

	/**
	 * 获取校验过程的进度
	 * 
	 * @param importId
	 * @return
	 */
	public int getValidateProgress(String importId);

	/**
	 * 获取校验结果
	 * 
	 * @param importId
	 * @return 无错误返回null，有错误返回
	 */
	public String getValidateResult(String importId);

	/**
	 * 获取执行进度
	 * 
	 * @param importId
	 * @return
	 */
	public int getImportProgress(String importId);

	/**
	 * 移除导入任务，如果是执行任务则停止并回滚
	 * 
	 * @param importId
	 */
	public void removeImport(String importId);

	/**
	 * 获取导入的日志文件的内容
	 * 
	 * @param importId
	 * @return
	 */
	public String getImportLog(String importId);
}
