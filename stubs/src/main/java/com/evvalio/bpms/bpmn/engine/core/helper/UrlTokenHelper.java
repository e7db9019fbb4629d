/*
 * Stand-in for the platform's helper of the same name, which is not in this repository: a token
 * that opens one task without a session, kept in WFC_URLTOKEN.
 */
package com.evvalio.bpms.bpmn.engine.core.helper;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;

public class UrlTokenHelper {

	public String createToken(TaskInstance taskInst) {
		String tokenId = UUIDGener.getUUID();
		DBSql.update("INSERT INTO WFC_URLTOKEN (ID,PROCESSINSTID,TASKINSTID) VALUES (?,?,?)", tokenId, taskInst.getProcessInstId(), taskInst.getId());
		return tokenId;
	}
}
