/*
 * Exposes organization import tasks through the SDK. newImport checks the path, asks ImportManager
 * to create a department, role, user or permission import, and returns the new task's id. Every
 * method except removeImport takes that id, looks the task up in the ImportManager instance, casts
 * it to OrgImport and delegates to it. A missing task becomes a not-found error built through
 * APIErrorHander, so callers must create a task first and reuse its id in the calls that follow.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.org.expimp.cache.ImportManager;
import com.evvalio.bpms.org.expimp.imp.OrgImport;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.api.OrgImportAPI;

public class OrgImportAPIImpl implements OrgImportAPI {

	@Override
	public String newImport(int importType, String importPath) {
		// The path is checked before the type, so an empty path with an unknown type reports
		// importPath rather than importType.
		if (UtilString.isEmpty(importPath)) {
			throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("importPath", "EMPT"));
		}
		// 1: department, 2: role, 0: user, 3: permission
		if (importType == 1) {
			return ImportManager.createDepartmentImport(importPath).getId();
		}
		else if (importType == 2) {
			return ImportManager.createRoleImport(importPath).getId();
		}
		else if (importType == 0) {
			return ImportManager.createUserImport(importPath).getId();
		}
		else if (importType == 3) {
			return ImportManager.createPermissionImport(importPath).getId();
		}
		// Any type outside 0 to 3, for example 4 or -1, falls through every branch above and is
		// rejected as a format error on importType.
		throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("importType", "FORMAT"));
	}  
 
	@Override
	public void setLogFilePath(String importId, String logFilePath) {
		// The lookup result is cast to OrgImport, which throws ClassCastException if the stored
		// entry is another type; an unknown id gives null and takes the not-found branch.
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			importManager.setLogFilePath(logFilePath);
		}else{
			// The not-found message carries the requested id, so the caller can tell which task
			// was missing.
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public String getLogFilePath(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			return importManager.getLogFilePath();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public void validateImport(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			importManager.validate();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public void executeImport(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			importManager.executeImport(); ;
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public void stopImport(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			importManager.stopImport();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public int getValidateProgress(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			return importManager.getValidateProgress();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public String getValidateResult(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			return importManager.getValidateResult();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public int getImportProgress(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			return importManager.getImportProgress();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

	@Override
	public void removeImport(String importId) {
		// This method does no lookup, so it raises no not-found error of its own; what happens for
		// an unknown id depends on ImportManager.removeImport.
		ImportManager.removeImport(importId);
	}

	@Override
	public String getImportLog(String importId) {
		OrgImport importManager = (OrgImport) ImportManager.getInstance().get(importId);
		if(importManager != null){
			// A log file path must already be set on the task, for example through setLogFilePath,
			// before the result can be read; an empty path fails as an argument error on
			// logFilePath.
			if (UtilString.isEmpty(importManager.getLogFilePath())) {
				throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("logFilePath", "EMPT"));
			}
			// The method returns the task's import result, not the path checked above.
			return importManager.getImportResult();
		}else{
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("导入任务不存在,id:" + importId));
		}
	}

}
