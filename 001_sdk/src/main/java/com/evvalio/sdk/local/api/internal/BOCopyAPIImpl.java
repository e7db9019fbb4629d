/*
 * Builder that copies the business-object rows returned by a query into another BO table bound to
 * a target process instance. Callers set the source query and the target with copyTo, add optional
 * field drops, renames and fixed values, and then call exec. That method applies these to each row
 * in memory, inserts all rows at once, and copies file and iweboffice attachments from each source
 * row to its new row. Settings are held in fields and never reset, so a reused instance keeps
 * earlier ones.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.BOCopyAPI;
import com.evvalio.sdk.local.api.BOQueryAPI;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BOCopyAPIImpl implements BOCopyAPI {

	private BOQueryAPI query;
	/**
	 * Source field name to target field name, both trimmed and upper-cased.
	 */
	private Map<String, String> mapping = new HashMap<String, String>();
	private Map<String, Object> newData = new HashMap<String, Object>();
	/**
	 * Source field names removed from each row before mapping; unlike the other keys they are
	 * stored as given, not upper-cased.
	 */
	private List<String> ignore=new ArrayList<String>();
	private String targetBOName;
	private String targetBindId;
	private ProcessInstance targetProcessInst;
	private UserContext user;

	@Override
	public BOCopyAPI query(BOQueryAPI query) {
		this.query = query;
		return this;
	}

	@Override
	public BOCopyAPI copyTo(String boName, String bindId) {
		// Names are trimmed and upper-cased, matching how mapping and newData keys are stored.
		this.targetBOName = boName.trim().toUpperCase();
		this.targetBindId = bindId;
		return this;
	}

	@Override
	public BOCopyAPI copyTo(String boName, ProcessInstance processInst) {
		this.targetBOName = boName.trim().toUpperCase();
		this.targetBindId = processInst.getId();
		this.targetProcessInst = processInst;
		return this;
	}

	@Override
	public BOCopyAPI removeMapping(String sourceFieldName) {
		ignore.add(sourceFieldName);
		return this;
	}

	@Override
	public BOCopyAPI addMapping(String sourceFieldName, String targetFieldName) {
		mapping.put(sourceFieldName.trim().toUpperCase(), targetFieldName.trim().toUpperCase());
		return this;
	}

	@Override
	public BOCopyAPI addNewData(String fieldName, Object data) {
		newData.put(fieldName.trim().toUpperCase(), data);
		return this;
	}

	@Override
	public void exec() {
		if (query == null) {
			throw new AWSIllegalArgumentException("BOQueryAPI", "EMPT");
		}
		if (UtilString.isEmpty(targetBOName)) {
			throw new AWSIllegalArgumentException("targetBOName", "EMPT");
		}
		if (UtilString.isEmpty(targetBindId)){
			throw new AWSIllegalArgumentException("targetBindId", "EMPT");
		}

		List<BOItemModel> targetItems = BOCache.getInstance().getBOItemList(BOCache.getInstance().getModelByEntityName(targetBOName.trim().toUpperCase()));
		if (targetItems == null || targetItems.isEmpty()) {
			throw new AWSForbiddenException("targetBOName指定的BO表[" + targetBOName + "]没有定义字段");
		}
		// An empty result is a no-op, and no connection is opened.
		List<BO> list = query.list();
		if (list == null || list.isEmpty()) {
			return;
		}
		
		// A connection borrowed from the query is left to its owner for closing; only a connection
		// opened here is put in a transaction and closed.
		Connection conn = query.getConnection();
		boolean isNewConn = false;
		if (conn == null) {
			conn = DBSql.open();
			isNewConn = true;
		}
		try {
			if (isNewConn){
				conn.setAutoCommit(false);// 开启事务
			}
			if (targetProcessInst==null){
				// Resolved from the bind id when copyTo was given only an id.
				targetProcessInst = SDK.getProcessAPI().getInstanceById(targetBindId);
			}
			
			for (BO bo : list) {
				for (String sourceFieldName : ignore) {
					// Dropping happens before mapping, so an ignored source field is never
					// renamed.
					bo.remove(sourceFieldName);
				}
				// 处理映射字段名
				if (!mapping.isEmpty()) {
					for (String sourceFieldName : mapping.keySet()) {
						if (bo.containsKey(sourceFieldName)) {
							String targetFieldName = mapping.get(sourceFieldName);
							// Renames by moving the value, e.g. with A→B a row {A:1} becomes
							// {B:1}; a row without A is left unchanged.
							bo.set(targetFieldName, bo.get(sourceFieldName));
							bo.remove(sourceFieldName);
						}
					}
				}
				// 追加新的值
				if (!newData.isEmpty()) {
					for (String fieldName : this.newData.keySet()) {
						// Fixed values are set after renaming, so they override a mapped value for
						// the same field.
						bo.set(fieldName, newData.get(fieldName));
					}
				}

				// 清空内置字段信息
				bo.set("--OLDBOID--", bo.getId());// 存放原BO数据的ID，便于后续处理附件和相关内容
				// The id is blanked so the rows are inserted as new ones; the attachment loop
				// below reads each row's id after create as its target id.
				bo.setId("");
				bo.setBindId(targetBindId);
			}

			// All rows are created in one call on the same connection that is committed or rolled
			// back below.
			SDK.getBOAPI().create(targetBOName, list, targetProcessInst, user, conn);
			if (isNewConn) {
				conn.commit();
			}

			// 开始处理附件以及一个版本
			boolean isCommit = false;
			for (BOItemModel field : targetItems) {
				// 跳过不复制的字段
				if (ignore.contains(field.getName())){
					continue;
				}
				if (field.getComponentId().equals("AWSUI.File") || field.getComponentId().equals("AWSUI.iweboffice")) {
					// With a borrowed connection, the inserted rows are committed once, before the
					// first attachment copy.
					if (!isCommit && !isNewConn) {
						conn.commit();
						isCommit = true;
					}
					// 定位源头字段名
					String sourceFieldName = field.getName();
					// Reverse lookup through the mapping finds the source field renamed to this
					// target; otherwise the same name is used on both sides.
					if (mapping.containsValue(field.getName())) {
						Iterator<String> it = mapping.keySet().iterator();
						while (it.hasNext()) {
							String key = it.next();
							if (mapping.get(key).equals(field.getName())) {
								sourceFieldName = key;
								break;
							}
						}
					}

					for (BO bo : list) {
						// 复制附件
						String targetBoId = bo.getId();
						String sourceBoId = bo.get("--OLDBOID--", String.class);
						if (field.getComponentId().equals("AWSUI.File")) {// 复制文件
							SDK.getBOAPI().copyFileTo(sourceBoId, sourceFieldName, targetBoId, targetBOName, field.getName(), targetBindId, null);
						}else if(field.getComponentId().equals("AWSUI.iweboffice")) {//复制iweboffice历史版本
							// iweboffice fields use the longer overload, passing "!iweboffice-"
							// for both the source and the target.
							SDK.getBOAPI().copyFileTo(sourceBoId, sourceFieldName, "!iweboffice-", targetBoId, targetBOName, field.getName(), "!iweboffice-", targetBindId, null);
						}
						
					}
				}
			}

		} catch (Exception e) {
			// Only a connection opened here is rolled back; if the rollback fails, that error is
			// thrown instead of the original one.
			if (isNewConn) {
				try {
					conn.rollback();
				} catch (Exception ee) {
					throw new AWSDataAccessException(ee);
				}
			}
			throw new AWSDataAccessException(e);
		} finally {
			if (isNewConn) {
				DBSql.close(conn);
			}
		}

	}
}
