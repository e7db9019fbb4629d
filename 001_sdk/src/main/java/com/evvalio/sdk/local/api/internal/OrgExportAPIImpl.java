/*
 * Manages organization data export jobs kept by ExportManager. newExport creates a department,
 * role, user or permission export for a path and returns its ID, and the other methods look that
 * job up by ID to run it, set or read its log path, report its progress or read its result. A
 * lookup that finds no job throws a not-found error. Removal delegates straight to ExportManager.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.org.expimp.cache.ExportManager;
import com.evvalio.bpms.org.expimp.exp.OrgExport;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.api.OrgExportAPI;

/**
 * 组织数据导出管理
 */
public class OrgExportAPIImpl implements OrgExportAPI {

	@Override
	public String newExport(int exportType, String exportPath) {
		// The path is checked before the type, so an empty path combined with an invalid type
		// reports exportPath.
		if(UtilString.isEmpty(exportPath)){
			throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("exportPath","EMPT"));
		}
		// 1:部门 2:角色 0:用户 3:权限
		if(exportType==1){
			return ExportManager.createDepartmentExport(exportPath).getId();
		}else if(exportType==2){
			return ExportManager.createRoleExport(exportPath).getId();
		}else if(exportType==0){
			return ExportManager.createUserExport(exportPath).getId();
		}else if(exportType==3){
			return ExportManager.createPermissionExport(exportPath).getId();
		}else{
			// Any other value, such as 4 or -1, ends here with a FORMAT error, and no export is
			// created.
			throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("exportType","FORMAT"));
		}
	}

	@Override
	public void executeExport(String exportId) {
		// The stored object is cast to OrgExport. An object of another type under this ID would
		// throw ClassCastException before the null check.
		OrgExport orgExport= (OrgExport)ExportManager.getInstance().get(exportId);
		if(orgExport!=null) {
			orgExport.executeExport();
			return;
		}
		throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导出任务不存在,id:"+exportId));
	}

	@Override
	public void setLogFilePath(String exportId, String logFilePath) {
		OrgExport orgExport= (OrgExport)ExportManager.getInstance().get(exportId);
		if(orgExport!=null) {
			orgExport.setLogFilePath(logFilePath);
			return;
		}
		throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导出任务不存在,id:"+exportId));
	}

	@Override
	public String getLogFilePath(String exportId) {
		OrgExport orgExport= (OrgExport)ExportManager.getInstance().get(exportId);
		if(orgExport!=null) {
			return orgExport.getLogFilePath();
		}
		throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导出任务不存在,id:"+exportId));
	}

	@Override
	public int getExportProgress(String exportId) {
		OrgExport orgExport= (OrgExport)ExportManager.getInstance().get(exportId);
		if(orgExport!=null) {
			return orgExport.getExportProgress();
		}
		throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导出任务不存在,id:"+exportId));
	}

	@Override
	public void removeExport(String exportId) {
		// Unlike the other methods, this does not check that the job exists and throws nothing for
		// an unknown ID.
		ExportManager.removeExport(exportId);
	}

	@Override
	public String getExportLog(String exportId) {
		OrgExport orgExport= (OrgExport)ExportManager.getInstance().get(exportId);
		if(orgExport!=null) {
			// The job must have a log path before its result can be read; an empty path throws
			// even though the job exists.
			if(UtilString.isEmpty(orgExport.getLogFilePath())){
				throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("logFilePath","EMPT"));
			}
			return orgExport.getExportResult();
		}
		throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导出任务不存在,id:"+exportId));
	}

}
