/*
 * Records audit log entries and console messages for SDK callers. Audit details the caller leaves
 * empty are filled from the current request.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.log.auditing.Auditor;
import com.evvalio.bpms.commons.log.auditing.model.LogModel;
import com.evvalio.bpms.commons.log.sla.collection.core.collector.push.SecurityRiskPush;
import com.evvalio.bpms.commons.security.logging.model.Level;
import com.evvalio.bpms.server.DispatcherRequest;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.ConsolePrinter;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.api.LogAPI;

public class LogAPIImpl extends LogAPI {

	@Override
	public void unauthorizedAccess(UserContext user,String msg) {
		SecurityRiskPush.getInstance().unauthorizedAccess(user,msg);
	}
	
	@Override
	public void auditClient(String catalog, String auditSubject, String action, String auditObject, String info,String ip, Level level) {
		// Client audits always go through the CLIENT channel.
		audit("CLIENT",catalog,auditSubject,action,auditObject, info, ip,level);
	}
	
	@Override
	public void audit(String channel, String catalog, String subject, String op, String obj, String info,String ip, Level level) {
		LogModel lg = new LogModel();
		lg.setLogChannel(channel);
		lg.setLogCatalog(catalog);
		lg.setOp(op);
		// An empty subject falls back to the UID of the current request's user, and an empty ip
		// falls back to the request context's address. Without a request context, both stay as
		// given.
		if(UtilString.isEmpty(subject)) {
			if(DispatcherRequest.getUserContext()!= null) {
				subject = DispatcherRequest.getUserContext().getUID();
			}
		}
		lg.setOpUser(subject);
		lg.setLogObj(obj);
		lg.setOpInfo(info);
		if(UtilString.isEmpty(ip)) {
			if(DispatcherRequest.getContext() != null) {
				ip = DispatcherRequest.getContext().getIp();
			}
		}
		lg.setOpIp(ip);
		// level must be non-null, since getLevel is called on it.
		lg.setOpLevel(level.getLevel());
		Auditor.log(lg);
	}

	@Override
	public void consoleInfo(String msg) {
		ConsolePrinter.info(msg);
	}

	@Override
	public void consoleWarn(String msg) {
		ConsolePrinter.warn(msg);
	}

	@Override
	public void consoleErr(String msg) {
		ConsolePrinter.err(msg);
	}

}
