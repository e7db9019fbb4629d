/*
 * Exports one process instance to a zip archive, imports such an archive back, and wraps the
 * engine calls that create, start, terminate and complete process and task instances. exp reads
 * the engine tables keyed by the instance id, plus the rows of its business-object tables and any
 * nested field tables. It writes them to <id>.json, copies each stored file into an ff directory
 * with its repository location recorded in fi.json, and zips the folder. imp reverses this: it
 * deletes any existing instance with that id, inserts the rows, writes the files back to their
 * recorded locations and replays TASK_CREATE events. The remaining methods look up instances or
 * tasks by id or business key, call ProcessAPIManager or TaskAPIManager, and rethrow every failure
 * through APIErrorHander.causeThrowable.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bpmn.engine.ProcessAPIManager;
import com.evvalio.bpms.bpmn.engine.TaskAPIManager;
import com.evvalio.bpms.bpmn.engine.cache.ProcessDefCache;
import com.evvalio.bpms.bpmn.engine.cache.util.ProcessDefUtil;
import com.evvalio.bpms.bpmn.engine.core.BPMEngineFactory;
import com.evvalio.bpms.bpmn.engine.core.BehaviorController;
import com.evvalio.bpms.bpmn.engine.core.context.TaskBehaviorContextImpl;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessBehaviorInterface;
import com.evvalio.bpms.bpmn.engine.core.delegate.ProcessExecutionTrack;
import com.evvalio.bpms.bpmn.engine.core.delegate.TaskBehaviorContext;
import com.evvalio.bpms.bpmn.engine.event.EventBus;
import com.evvalio.bpms.bpmn.engine.model.def.ProcessDefinition;
import com.evvalio.bpms.bpmn.engine.model.run.TaskInstanceModel;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.TaskInstance;
import com.evvalio.bpms.commons.bigtext.WorkFlowBigText;
import com.evvalio.bpms.commons.database.ResultSetHandler;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.commons.formfile.model.FormFileModel;
import com.evvalio.bpms.commons.formfile.model.delegate.FormFile;
import com.evvalio.bpms.form.design.cache.FormCache;
import com.evvalio.bpms.form.design.model.FormItemModel;
import com.evvalio.bpms.form.engine.helper.snapshot.SnapshotControlUtil;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.bpms.server.fs.file.ReadDCFile;
import com.evvalio.bpms.server.fs.file.WriteDCFile;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilIO;
import com.evvalio.bpms.util.UtilSerialize;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.exception.BPMNError;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessDataLoaderAPI;
import com.evvalio.sdk.local.api.ProcessExecuteQuery;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.xmlbeans.impl.common.JarHelper;

/**
 * Holds no per-instance state; the only field is the COPY_TABLES constant that exp reads.
 */
public class ProcessDataLoaderAPIImpl implements ProcessDataLoaderAPI {

	/**
	 * Expects an archive laid out as exp writes it: <id>.json at the root, plus an optional
	 * fi.json and ff directory. A missing archive returns silently. The whole import runs only
	 * when impDir/<id> does not exist yet, so with clear false a repeated call is a no-op; with
	 * clear true that folder is removed afterwards.
	 */
	@Override
	public void imp(final String processInstId, File jarf, File impDir, boolean clear) throws IOException {
		if (!jarf.exists()) {
			return;
		}
		File processDir = new File(impDir, processInstId);
		if (!processDir.exists()) {
			processDir.mkdirs();
			// The existing instance and its form snapshots are removed before inserting, so the
			// archive's rows replace what is stored for that id instead of adding to it.
			clearByProcessInstId(processInstId);
			SnapshotControlUtil.removeSnapshot(processInstId);
			JarHelper myJarHelper = new JarHelper();
			myJarHelper.unjarDir(jarf, processDir);
			File jsonFile = new File(processDir, processInstId + ".json");
			FileInputStream fis = new FileInputStream(jsonFile);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			UtilIO.copyAndCloseInput(fis, bos);
			JSONObject jo = JSONObject.parseObject(bos.toString(IOUtils.UTF8.name()));
			// This key holds task instance ids rather than table rows; removing it leaves only
			// table names as keys. exp writes it only when the caller passes it in attrs.
			List<String> notifys = (List<String>) jo.remove("taskCreate_notifys");
			for (String table : jo.keySet()) {
				List<Map<String, ?>> datas = new ArrayList<Map<String, ?>>();
				JSONArray ja = jo.getJSONArray(table);
				final Map<String, Integer> fmeta = new HashMap<String, Integer>();
				// The always-false condition returns no rows but still yields the column metadata,
				// mapping each column label (or the column name when the label is empty) to its
				// JDBC type.
				DBSql.query("select * from " + table + " where 1=2", new ResultSetHandler() {
					@Override
					public void handle(ResultSet rs) throws SQLException {
						ResultSetMetaData rsmd = rs.getMetaData();
						int columnCount = rsmd.getColumnCount();
						for (int i = 1; i <= columnCount; i++) {
							String name = rsmd.getColumnLabel(i);
							if (name == null || name.length() < 1) {
								name = rsmd.getColumnName(i);
							}
							fmeta.put(name, rsmd.getColumnType(i));
						}
					}
				}, new Object[] {});
				// JSON has no date type, so TIMESTAMP and DATE columns arrive as millisecond
				// numbers and are turned back into Timestamp values. Keys not found in the table's
				// metadata are left unchanged.
				for (int i = 0; i < ja.size(); i++) {
					JSONObject jobo = ja.getJSONObject(i);
					Set<String> keys = jobo.keySet();
					for (String key : keys) {
						Integer type = fmeta.get(key);
						if (type != null) {
							if (type == Types.TIMESTAMP || type == Types.DATE) {
								Long t = (Long) jobo.get(key);
								jobo.put(key, new Timestamp(t));
							}
						}
					}
					// getIntValue yields 0 for a missing ISSTART as well, so a row without the
					// flag is also marked as started.
					if (table.equalsIgnoreCase("wfc_process")) {
						//导入时，就把未启动的流程设置为开始
						int isstart = jobo.getIntValue("ISSTART");
						if (isstart == 0) {
							jobo.put("ISSTART", 1);
						}
					}
					datas.add(jobo);
				}
				// Each table is inserted in its own batch, in the order the JSON object yields its
				// keys.
				insert(datas, table);

			}
			// fi.json maps each stored file name under ff to the repository location written by cp
			// (appid, rep, gv, fv, fn). Any write failure is wrapped in an IOException, which
			// stops the import before later files, notifications and cleanup.
			File fileInfoFile = new File(processDir, "fi.json");
			if (fileInfoFile.exists()) {
				FileInputStream fis2 = new FileInputStream(fileInfoFile);
				ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
				UtilIO.copyAndCloseInput(fis2, bos2);
				JSONObject fileInfoJson = JSONObject.parseObject(bos2.toString(IOUtils.UTF8.name()));
				for (String fileName : fileInfoJson.keySet()) {
					JSONObject fileInfo = fileInfoJson.getJSONObject(fileName);
					FileInputStream fileStream = new FileInputStream(new File(new File(processDir, "ff"), fileName));
					DCContext dcContext = new DCContext(null, DCProfileManager.getDCProfile(fileInfo.getString("appid"), fileInfo.getString("rep")), fileInfo.getString("appid"), fileInfo.getString("gv"),
							fileInfo.getString("fv"), fileInfo.getString("fn"));
					try {
						WriteDCFile.getInstance().write(fileStream, dcContext);
					} catch (Exception e) {
						throw new IOException(e);
					} finally {
						try {
							fileStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			// Runs after all rows are inserted, because notify reads the tasks and their process
			// back through the query API.
			notify(notifys);
			if (clear) {
				FileUtils.deleteQuietly(jarf);
				FileUtils.deleteQuietly(processDir);
			}
		}
	}
	
	/**
	 * The INSERT column list is built from the first row only and reused for every row in the
	 * batch. A null or empty list does nothing. The list is cleared after a successful batch.
	 */
	private static void insert(List<Map<String, ?>> rows, String toTable){
		if (UtilString.isEmpty(rows)) {
			return;
		}
		String sql = DBSql.getInsertStatement(toTable, rows.get(0));
		try {
			DBSql.batchUpdate(sql, rows);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		rows.clear();
	}
	
	/**
	 * Deletion goes through the engine's process behaviour with deleteSubInsts set to false, so
	 * this call does not delete sub-process instances. An unknown id returns without doing
	 * anything.
	 */
	private static void clearByProcessInstId(String processInstId) {
		ProcessInstance processInst = SDK.getProcessQueryAPI().detailById(processInstId);
		if(processInst == null)return;
		
		ProcessBehaviorInterface processBehavior = BPMEngineFactory.getInstance().createProcessBehavior();
		TaskBehaviorContext taskContext = BehaviorController.getInstance().initTaskContextFromValue(null, processInst, null, null);
		taskContext.setParameter("deleteSubInsts", false);
		processBehavior.delete(taskContext);
		
	}
	
	/**
	 * The process instance is looked up once, from the first task, and that one context is used
	 * for every TASK_CREATE event. All listed tasks are therefore treated as belonging to the same
	 * process.
	 */
	private static void notify(List<String> notifys) {
		if (UtilString.isEmpty(notifys)) {
			return;
		}
		ProcessInstance processInst = null;
		TaskBehaviorContextImpl impl = new TaskBehaviorContextImpl();
		for (String taskInstId : notifys) {
			TaskInstance task = SDK.getTaskQueryAPI().detailById(taskInstId);
			if(processInst == null){
				processInst = SDK.getProcessQueryAPI().detailById(task.getProcessInstId());
				impl.setProcessInstance(processInst);
			}
			EventBus.getInstance().handlerPublicEvent("TASK_CREATE", task, impl);
		}
	}

	/**
	 * Engine tables that exp copies. Every table except WFC_PROCESS is filtered by PROCESSINSTID;
	 * WFC_PROCESS is filtered by its id column.
	 */
	private final static String[] COPY_TABLES = new String[] { "WFC_PROCESS", "WFC_TASK", "WFC_VAR", "WFC_COMMENT", "WFC_TRANSITION", "WFC_URLTOKEN", "WFC_TASKMID", "WFH_TRANSITION", "WFH_TASK",
			"WFH_VAR", "WFH_COMMENT", "WFC_FORMFILES", "WFH_FORMSNAPSHOT" };

	/**
	 * Returns expDir/<id>.zip. Entries from attrs are copied first, so a COPY_TABLES query result
	 * replaces an attrs entry with the same key, while other attrs keys pass through unchanged
	 * into the JSON.
	 */
	@Override
	public File exp(String processInstId, Map<String, List<?>> attrs, boolean expBOData, File expDir) throws IOException {
		Map<String, List<?>> result = new HashMap<String, List<?>>();
		if (attrs != null) {
			result.putAll(attrs);
		}
		for (String table : COPY_TABLES) {
			String keyColumn = "PROCESSINSTID";
			if (table.equalsIgnoreCase("WFC_PROCESS")) {
				keyColumn = "id";
			}
			List<RowMap> rows = DBSql.getMaps("select * from " + table + " where " + keyColumn + "=?", new Object[] { processInstId });
			result.put(table, rows);
		}
		//收集流程的业务数据库表及数据
		List<RowMap> processRows = (List<RowMap>) result.get("WFC_PROCESS");
		String processDefId = processRows.get(0).getString("PROCESSDEFID");
		// Only business-object models whose entity type is TABLE are exported, using rows whose
		// BINDID equals the instance id. If the same table name is already in the result, the rows
		// are appended to that list.
		List<BOModel> boTables =  ProcessDefUtil.getListOfMetaData(processDefId);
		if(boTables!=null){
			for(BOModel bo : boTables){
				if(!"TABLE".equals(bo.getEntityType())){
					continue;
				}
				String table = bo.getName();
				String keyColumn = "BINDID";
				List<RowMap> rows = DBSql.getMaps("select * from " + table + " where " + keyColumn + "=?", new Object[] { processInstId });
				List<RowMap> tmp = (List<RowMap>) result.get(table);
				if(tmp==null){
					result.put(table, rows);
				}else{
					tmp.addAll(rows);
				}
				
				//处理字段表数据
				BOItemModel item = getFieldTable(bo);
				if(item!=null){
					collectFieldTableData(result, item, rows);
				}
			}
		}
		
		// All output is staged in expDir/<id>, which is zipped and then deleted at the end.
		File dir = new File(expDir, processInstId);
		File jsonFile = new File(dir, processInstId + ".json");
		if (!jsonFile.getParentFile().exists()) {
			jsonFile.getParentFile().mkdirs();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(jsonFile);
			JSONObject.writeJSONString(fos, result, new SerializerFeature[] {});
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {

				}
			}
		}
		// Filled by cp with one entry per copied file, keyed by that file's generated name under
		// ff.
		JSONObject fileInfo = new JSONObject();
		List<RowMap> formFileRows = (List<RowMap>) result.get("WFC_FORMFILES");

		File fdir = new File(dir, "ff");
		if (formFileRows != null) {
			// Each form-file row starts from the default location in the "!form-ui-file-"
			// repository. Comment-file fields switch to "!form-comment-file-", with the form file
			// id as the group value. Otherwise the BO item's component decides: iwebpdf uses one
			// <item>.pdf per instance, and iweboffice is redirected only when the file name has no
			// underscore. Every other component, and iweboffice names that contain an underscore,
			// keep the default location.
			for (RowMap formFileRow : formFileRows) {
				FormFile formFile = row2FF(formFileRow);

				String fileValue = formFile.getBoItemName();
				String repositoryName = "!form-ui-file-";
				DCContext dc = SDK.getBOAPI().getFileDCContext(formFile, repositoryName);
				String gv = null;
				if ("commentFiles".equals(fileValue) || "commentFilesUrge".equals(fileValue)) {
					repositoryName = "!form-comment-file-";
					dc = new DCContext(null, DCProfileManager.getDCProfile(formFile.getAppId(), repositoryName), formFile.getAppId(), formFile.getId(), "__AWSCommentFile__", formFile.getFileName());

					JSONObject jo = new JSONObject();
					jo.put("processInstId", formFile.getProcessInstId());
					jo.put("taskInstId", formFile.getTaskInstId());
					jo.put("boItemName", formFile.getBoItemName());
					jo.put("matrixCopyOnly", true);
					jo.put("groupValue", dc.getGroupValue());
					gv = jo.toString();
				} else {
					BOItemModel boItem = BOCache.getInstance().getBOItemModelByBOName(formFile.getBoName(), formFile.getBoItemName());
					String cmp = boItem.getComponentId();
					if (cmp.equals("AWSUI.iwebpdf")) {
						dc = new DCContext(null, DCProfileManager.getDCProfile(formFile.getAppId(), "!iwebpdf-"), formFile.getAppId(), processInstId,
								boItem.getName(), boItem.getName() + ".pdf");
					} else if (cmp.equals("AWSUI.iweboffice")) {
						if (formFile.getFileName().indexOf("_") == -1) {
							String fileName = formFile.getFileName();
							dc = new DCContext(null, DCProfileManager.getDCProfile(formFile.getAppId(), "!iweboffice-"), formFile.getAppId(),
									formFile.getProcessInstId(), boItem.getName(), fileName);
						}
					} else if (cmp.equals("AWSUI.hwsignature")) {

					}
					//[form-ui-file-]仓库的文件把业务信息记录到gv中
					if ("!form-ui-file-".equals(dc.getRepositoryName()) && dc != null) {
						JSONObject jo = new JSONObject();
						jo.put("processInstId", formFile.getProcessInstId());
						jo.put("taskInstId", formFile.getTaskInstId());
						jo.put("boId", formFile.getBoId());
						BOModel bo = BOCache.getInstance().getModelByEntityName(formFile.getBoName());
						if (bo != null) {
							jo.put("boDefId", bo.getId());
						}
						jo.put("boItemName", formFile.getBoItemName());
						jo.put("remark", formFile.getRemark());
						jo.put("matrixCopyOnly", true);
						jo.put("groupValue", dc.getGroupValue());
						gv = jo.toString();
					}
				}
				cp(dc, fdir, fileInfo, gv);
			}
		}

		// Each form snapshot is copied from the "-snapshot-" repository of its process
		// definition's app as <ID>.ver. The definition must be present in ProcessDefCache.
		List<RowMap> snapshotRows = (List<RowMap>) result.get("WFH_FORMSNAPSHOT");
		if (snapshotRows != null) {
			for (RowMap snapshotRow : snapshotRows) {
				String pdId = snapshotRow.getString("PROCESSDEFID");
				ProcessDefinition processDef = (ProcessDefinition) ProcessDefCache.getInstance().get(pdId);
				DCPluginProfile dcp = DCProfileManager.getDCProfile(processDef.getAppId(), "-snapshot-");
				DCContext dc = new DCContext(null, dcp, processDef.getAppId(), snapshotRow.getString("PROCESSINSTID"), snapshotRow.getString("ID"), snapshotRow.getString("ID") + ".ver");
				cp(dc, fdir, fileInfo, null);
			}
		}

		// For every file-storage item of an exported TABLE model, WorkFlowBigText supplies the
		// file location for each of that table's rows, and the file is copied.
		if (boTables != null) {
			for (BOModel bo : boTables) {
				if(!"TABLE".equals(bo.getEntityType())){
					continue;
				}
				
				List<BOItemModel> items = bo.getBoItems();
				for (BOItemModel item : items) {
					if (item.isFileStorage()) {
						String table = bo.getName();
						List<RowMap> tmp = (List<RowMap>) result.get(table);
						if (!UtilString.isEmpty(tmp)) {
							for (RowMap r : tmp) {
								WorkFlowBigText bigText = new WorkFlowBigText(processDefId, r.getString("BINDID"), r.getString("ID"), item);
								DCContext dc = bigText.getDc();
								cp(dc, fdir, fileInfo, null);
							}
						}
					}
				}
			}
		}
		// fi.json is written only when at least one file was actually copied.
		if (!UtilString.isEmpty(fileInfo)) {
			File fi = new File(dir, "fi.json");
			if (!fi.getParentFile().exists()) {
				fi.getParentFile().mkdirs();
			}
			fos = null;
			try {
				fos = new FileOutputStream(fi);
				JSONObject.writeJSONString(fos, fileInfo, new SerializerFeature[] {});
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (Exception e) {

					}
				}
			}
		}
		File jarf = new File(expDir, processInstId + ".zip");
		JarHelper myJarHelper = new JarHelper();
		myJarHelper.jarDir(dir, jarf);

		// A failure to delete the staging folder is only printed; the zip is still returned.
		try{
			FileUtils.deleteDirectory(dir);
		}catch(Exception e){
			System.err.println(e);
		}
		
		return jarf;
	}

	/**
	 * Rebuilds a FormFile from a WFC_FORMFILES row so that exp can resolve its storage location.
	 * The BOFIELDNAME column becomes the BO item name.
	 */
	private static FormFile row2FF(RowMap row) {
		FormFileModel model = new FormFileModel();

		model.setId(row.getString("ID"));
		model.setAppId(row.getString("APPID"));
		model.setProcessInstId(row.getString("PROCESSINSTID"));
		model.setTaskInstId(row.getString("TASKINSTID"));

		model.setBoId(row.getString("BOID"));
		model.setBoName(row.getString("BONAME"));
		model.setBoItemName(row.getString("BOFIELDNAME"));

		model.setCreateDate(row.getTimestamp("CREATEDATE"));
		model.setCreateUser(row.getString("CREATEUSER"));
		model.setFileName(row.getString("FILENAME"));
		model.setFileSize(row.getLong("FILESIZE"));

		model.setRemark(row.getString("REMARK"));
		model.setExt1(row.getString("EXT1"));
		model.setSecurityLevel(row.getInt("SECURITYLEVEL"));
		return model;
	}

	/**
	 * Does nothing when the file is not present at dc. Otherwise it streams the file into fdir
	 * under a newly generated object id, so files with equal names from different locations do not
	 * overwrite each other. It records the location under that id, using dc's own group value when
	 * gv is null. A read failure is rethrown through causeThrowable.
	 */
	private static void cp(DCContext dc, File fdir, JSONObject fileInfo, String gv) {
		if (dc.existFile()) {
			if (!fdir.exists()) {
				fdir.mkdirs();
			}
			String fileName = UUIDGener.getObjectId();
			FileOutputStream os = null;
			try {
				os = new FileOutputStream(new File(fdir, fileName));
				ReadDCFile.getInstance().read(os, dc);
			} catch (Exception e) {
				throw APIErrorHander.causeThrowable(e);
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			Map<String, String> entry = new HashMap<String, String>();
			entry.put("appid", dc.getAppId());
			entry.put("rep", dc.getRepositoryName());
			entry.put("gv", gv == null ? dc.getGroupValue() : gv);
			entry.put("fv", dc.getFileValue());
			entry.put("fn", dc.getFileName());
			fileInfo.put(fileName, entry);
		}
	}
	
	/**
	 * 收集字段表数据
	 */
	private static void collectFieldTableData(Map<String, List<?>> t,BOItemModel boItemModel,List<RowMap> records){
		// The item's component setting names a form item, and that form item's BO model is the
		// child table. For each parent row, it fetches the child rows whose BINDID equals the
		// parent's ID and appends them under the child table name. It then recurses through the
		// child's own field-table item, so nested levels are gathered depth-first.
		String formItemId = UtilSerialize.parseObject(boItemModel.getComponentSetting()).getString("formItemId");
		FormItemModel itemModel = FormCache.getInstance().getItemModel(formItemId);
		if(itemModel!=null){
			BOModel subBoModel = (BOModel) BOCache.getInstance().getModel(itemModel.getBoModelId());
			if(subBoModel!=null){
				String table = subBoModel.getName();
				String keyColumn = "BINDID";
				for(RowMap parent : records){
					List<RowMap> rows = DBSql.getMaps("select * from " + table + " where " + keyColumn + "=?", new Object[] { parent.getString("ID") });
					List<RowMap> existing = (List<RowMap>) t.get(table);
					if(existing==null){
						existing = new ArrayList<RowMap>();
						t.put(table, existing);
					}
					existing.addAll(rows);
					
					BOItemModel item = getFieldTable(subBoModel);
					if(item!=null){
						collectFieldTableData(t,item,rows);
					}
				}
			}
		}
	}
	
	/**
	 * 获取字段表字段内容
	 */
	private static BOItemModel getFieldTable(BOModel boModel){
		// Returns only the first item whose component is the field table, or null when there is
		// none.
		List<BOItemModel> list = boModel.getBoItems();
		for(BOItemModel boItemModel : list){
			if(boItemModel.getComponentId().equals("AWSUI.FieldTable")){
				return boItemModel;
			}
		}
		return null;
	}
	
	
	/**
	 * This and the following creation methods delegate directly to the engine managers; every
	 * exception is converted by causeThrowable.
	 */
	@Override
	public ProcessInstance createShortProcessInstance(String processDefId, String processBusinessKey, String title, Timestamp createTime, Map<String, Object> processVariables)
			throws AWSAPIException {
		try {
			return ProcessAPIManager.getInstance().createShortProcessInstance(processDefId, processBusinessKey, title, createTime, processVariables);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public ProcessInstance createProcessInstance(String processDefId, String processBusinessKey, String uid, String createUserDeptId, String createUserRoleId, String title, Timestamp createTime,
			Map<String, Object> processVariables) throws AWSAPIException, BPMNError {
		try {
			return ProcessAPIManager.getInstance().createProcessInstance(processDefId, processBusinessKey, uid, createUserDeptId, createUserRoleId, title, createTime, processVariables);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * This overload has no business key and passes null in its place.
	 */
	@Override
	public ProcessInstance createSubProcessInstance(String createUser, String title, String callActivityTaskInstId, Timestamp createTime, Map<String, Object> processVariables) {
		try {
			return ProcessAPIManager.getInstance().createSubProcessInstance(null, createUser, title, callActivityTaskInstId, createTime, processVariables);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}
	
	@Override
	public ProcessInstance createSubProcessInstance(String processBusinessKey, String createUser, String title, String callActivityTaskInstId, Timestamp createTime,
			Map<String, Object> processVariables) {
		try {
			return ProcessAPIManager.getInstance().createSubProcessInstance(processBusinessKey, createUser, title, callActivityTaskInstId, createTime, processVariables);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * The three public start overloads pass no start-event definition id to the shared private
	 * start.
	 */
	@Override
	public ProcessExecuteQuery startById(String processInstId, Timestamp startTime) throws AWSAPIException {
		return start(SDK.getProcessAPI().query().detailById(processInstId),null, startTime);
	}

	@Override
	public ProcessExecuteQuery startByBusinessKey(String processBusinessKey, Timestamp startTime) throws AWSAPIException {
		return start(SDK.getProcessAPI().query().detailByBusinessKey(processBusinessKey),null, startTime);
	}

	@Override
	public ProcessExecuteQuery start(ProcessInstance processInst, Timestamp startDate) throws AWSAPIException {
		return start(processInst, null, startDate);
	}
	
	/**
	 * Wraps the execution tracks returned by the engine in a query object bound to the instance
	 * id.
	 */
	private ProcessExecuteQuery start(ProcessInstance processInst, String startEventDefId, Timestamp startTime) throws AWSAPIException {
		try {
			List<ProcessExecutionTrack> tracks = ProcessAPIManager.getInstance().start(processInst, startEventDefId,startTime);
			ProcessExecuteQueryImpl query = new ProcessExecuteQueryImpl(tracks, processInst.getId());
			return query;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Both terminate methods build the user context from uid before looking up the instance, and
	 * rethrow any failure, including lookup failures, through causeThrowable.
	 */
	@Override
	public void terminateById(String processInstId, String uid, Timestamp terminateTime) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().terminate(SDK.getProcessAPI().query().detailById(processInstId), userContext, terminateTime);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public void terminateByBusinessKey(String processBusinessKey, String uid, Timestamp terminateTime) throws AWSAPIException {
		try {
			UserContext userContext = UserContext.fromUID(uid);
			ProcessAPIManager.getInstance().terminate(SDK.getProcessAPI().query().detailByBusinessKey(processBusinessKey), userContext, terminateTime);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	@Override
	public List<TaskInstance> createUserTaskInstance(ProcessInstance processInst, TaskInstance parentTaskInstance, UserContext userContext, String targetActivityDefId, String participant,
			String title, int priority, Timestamp beginTime) throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createUserTaskInstance(processInst, parentTaskInstance, userContext, targetActivityDefId, participant, title, priority, 1, false, beginTime);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * A parent task is looked up only when its id is non-empty; otherwise the new task gets a null
	 * parent.
	 */
	@Override
	public List<TaskInstance> createUserTaskInstanceByBusinessKey(String processBusinessKey, String parentTaskInstanceId, String uid, String targetActivityDefId, String participant, String title,
			int priority, Timestamp beginTime) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = SDK.getTaskAPI().query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserTaskInstance(SDK.getProcessAPI().query().detailByBusinessKey(processBusinessKey), taskInst, userContext, targetActivityDefId, participant, title, priority, beginTime);
	}

	@Override
	public List<TaskInstance> createUserTaskInstanceById(String processInstanceId, String parentTaskInstanceId, String uid, String targetActivityDefId, String participant, String title,
			int priority, Timestamp beginTime) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = SDK.getTaskAPI().query().detailById(parentTaskInstanceId);
		}
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		return createUserTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst, userContext, targetActivityDefId, participant, title, priority, beginTime);
	}

	@Override
	public TaskInstance createCallActivityTaskInstance(ProcessInstance processInst, TaskInstance parentTaskIntanceModel, String targetActivityDefId, String title, Timestamp beginTime)
			throws AWSAPIException {
		try {
			return TaskAPIManager.getInstance().createCallActivityTaskInstance(processInst, parentTaskIntanceModel, targetActivityDefId, title, beginTime);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}

	/**
	 * Like the user-task variants, this resolves the optional parent task and the process
	 * instance, then defers to the instance-based method.
	 */
	@Override
	public TaskInstance createCallActivityTaskInstanceById(String processInstanceId, String parentTaskInstanceId, String targetActivityDefId, String title, Timestamp beginTime) throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = SDK.getTaskAPI().query().detailById(parentTaskInstanceId);
		}
		return createCallActivityTaskInstance(SDK.getProcessAPI().query().detailById(processInstanceId), taskInst, targetActivityDefId, title, beginTime);
	}

	@Override
	public TaskInstance createCallActivityTaskInstanceByBusinessKey(String processBusinessKey, String parentTaskInstanceId, String targetActivityDefId, String title, Timestamp beginTime)
			throws AWSAPIException {
		TaskInstance taskInst = null;
		if (!UtilString.isEmpty(parentTaskInstanceId)) {
			taskInst = SDK.getTaskAPI().query().detailById(parentTaskInstanceId);
		}
		return createCallActivityTaskInstance(SDK.getProcessAPI().query().detailByBusinessKey(processBusinessKey), taskInst, targetActivityDefId, title, beginTime);
	}

	/**
	 * Without an explicit flag, isBranch defaults to true.
	 */
	@Override
	public ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> vars, String uid, Timestamp endTime) throws AWSAPIException {
		return completeTask(taskInstId, vars, uid, true, endTime);
	}

	@Override
	public ProcessExecuteQuery completeTask(String taskInstId, Map<String, Object> vars, String uid, boolean isBranch, Timestamp endTime) throws AWSAPIException {
		UserContext userContext = null;
		try {
			userContext = UserContext.fromUID(uid);
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
		// An unknown task id fails before any variables are written. After that, the variables are
		// set on the whole process instance before the task is completed.
		TaskInstance taskInst = SDK.getTaskAPI().query().detailById(taskInstId);
		if (taskInst == null) {
			throw APIErrorHander.causeThrowable(new AWSObjectNotFindException("任务实例(" + taskInstId + ")未找到。"));
		}
		SDK.getProcessAPI().setVariables(taskInst.getProcessInstId(), vars);
		return completeTask(taskInst, userContext, isBranch, endTime);
	}

	/**
	 * The end time is set by casting to TaskInstanceModel, so the given task must be that class. A
	 * failed cast is rethrown through causeThrowable like any other error.
	 */
	public ProcessExecuteQuery completeTask(TaskInstance taskInst, UserContext userContext, boolean isBranch, Timestamp endTime) throws AWSAPIException {
		try {
			((TaskInstanceModel)taskInst).setEndTime(endTime);
			List<ProcessExecutionTrack> tracks = TaskAPIManager.getInstance().completeTask(taskInst, userContext, isBranch);
			ProcessExecuteQueryImpl query = new ProcessExecuteQueryImpl(tracks, taskInst.getProcessInstId());
			return query;
		} catch (Exception e) {
			throw APIErrorHander.causeThrowable(e);
		}
	}
}
