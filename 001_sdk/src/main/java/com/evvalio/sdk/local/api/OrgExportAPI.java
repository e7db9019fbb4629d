package com.evvalio.sdk.local.api;

/**
 * 组织机构导出API
 *
 */
public interface OrgExportAPI {
	/**
	 * 导出用户
	  */
	public static final int  EXPORT_TYPE_USER=0;
	/**
	 * 导出部门
	 */
	public static final int  EXPORT_TYPE_DEPARTMENT=1;

	/**
	 * 导出角色
	 */
	public static final int  EXPORT_TYPE_ROLE=2;

	/**
	 * 导出权限列表
	 */
	public static final int EXPORT_TYPE_PERMISSION=3;

	/**
	 * 新建导出任务
	 * 
	 * @param exportType
	 *            导出的类型
	 * @param uid
	 *            当前操作用户ID
	 * @return
	 */
	public String newExport(int exportType, String uid);
	
	/**
	 * 执行导出任务
	 * 
	 * @param exportId
	 */
	public void executeExport(String exportId);	
	
	/**
	 * 设置日志文件路径
	 * 
	 * @param exportId
	 * @param filePath
	 */
	public void setLogFilePath(String exportId,String filePath);
	
	/**
	 * 获取日志文件路径，默认是在{WORKSPACE}/logs/export_org/${exportId}.log
	 * 
	 * @param exportId
	 * @return
	 */
	public String getLogFilePath(String exportId);
	
	/**
	 * 获取任务完成进度，百分比
	 * 
	 * @param exportId
	 * @return
	 */
	public int getExportProgress(String exportId);
	
	/**
	 * 移除导出任务，如果是执行状态则需要终止执行<br>
	 * 被移除的任务所有数据都不可用
	 * 
	 * @param exportId
	 */
	public void removeExport(String exportId);
	
	/**
	 * 获得导出的excel对象
	 * 
	 * 
	 * @param exportId
	 * @return
	 */
	public String getExportLog(String exportId);
	
	
}
