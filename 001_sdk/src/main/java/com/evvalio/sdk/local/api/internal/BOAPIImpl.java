/*
 * Creates, reads, updates and deletes business-object rows, and manages the form files attached to
 * BO fields. Record calls build a fresh BOEngine over a BOContext: either a local context found by
 * entity name, or one tied to a caller-supplied Connection with the model taken from BOCache.
 * Creation runs each record through prepare, which stamps owner, org, process binding and default
 * field values before the engine inserts it. upFile and removeFile keep three things in step: the
 * FormFileDao rows, the file bytes written through a DCContext, and a BO field holding the file
 * names joined by "@@@@".
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bo.engine.BOContext;
import com.evvalio.bpms.bo.engine.BOEngine;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.formfile.FormFileUtil;
import com.evvalio.bpms.commons.formfile.dao.FormFileDao;
import com.evvalio.bpms.commons.formfile.model.FormFileModel;
import com.evvalio.bpms.commons.formfile.model.delegate.FormFile;
import com.evvalio.bpms.form.engine.FormEngineHelper;
import com.evvalio.bpms.org.web.UserWeb;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.bpms.server.fs.file.ReadDCFile;
import com.evvalio.bpms.server.fs.file.WriteDCFile;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.BOAPI;
import com.evvalio.sdk.local.api.BOQueryAPI;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class BOAPIImpl implements BOAPI {

	/**
	 * Returns whatever the process query API yields for the id. Callers treat a null result as "no
	 * such instance" and fall back to using the raw id as the bind id.
	 */
	private static ProcessInstance getProcessInstance(String processInstId) {
		return SDK.getProcessQueryAPI().detailById(processInstId);
	}

	/**
	 * Resolves the creating user from either a UID string or an existing UserContext. An empty UID
	 * string becomes "admin". Any other argument type, a null argument, or a UID lookup that
	 * yields null also falls back to the "admin" context.
	 */
	private static UserContext getUserContext(Object createUser) {
		UserContext uc = null;
		if (createUser instanceof String) {
			if (UtilString.isEmpty((String) createUser)) {
				createUser = "admin";
			}
			uc = UserContext.fromUID((String) createUser);
		} else if (createUser instanceof UserContext) {
			uc = (UserContext) createUser;
		}
		if (uc == null) {
			uc = UserContext.fromUID("admin");
		}
		return uc;
	}

	@Override
	public int create(String boTableName, BO recordData, ProcessInstance processInst, UserContext createUser) throws AWSDataAccessException {
		// Builds the context from the entity name alone, with no caller connection involved.
		return create(BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)), recordData, processInst, createUser);
	}

	@Override
	public int create(String boTableName, BO recordData, String processInstId, String createUser) throws AWSDataAccessException {
		return create(BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)), recordData, processInstId, createUser);
	}

	/**
	 * When the id matches no process instance, it is still stored as the record's bind id, so
	 * records can be bound to ids that are not process instances. When it does match, prepare
	 * fills the bind id instead, but only if the record has none.
	 */
	private int create(BOEngine engine, BO recordData, String processInstId, String createUser) {
		ProcessInstance processInst = getProcessInstance(processInstId);
		if (processInst == null) {
			recordData.setBindId(processInstId);
		}
		return create(engine, recordData, processInst, getUserContext(createUser));
	}

	/**
	 * prepare changes recordData in place and returns it; the int result of engine.create is
	 * passed straight back.
	 */
	private int create(BOEngine engine, BO recordData, ProcessInstance processInst, UserContext createUser) {
		BO bo = prepare(engine.getBOContext().getBoModel(), recordData, processInst, createUser);
		return engine.create(bo);
	}

	/**
	 * Fills system columns and default values on recordData before insertion. Values the caller
	 * has set are never overwritten: only fields whose current value is null get a default.
	 */
	private BO prepare(BOModel model, BO recordData, ProcessInstance processInst, UserContext createUser) {
		// Passes a UserContext straight through; a null one becomes the admin context.
		createUser = getUserContext(createUser);
		if (createUser != null) {
			recordData.setOrgId(createUser.getCompanyModel().getId());
			recordData.setCreateUser(createUser.getUID());
		}
		// Every created record starts as not ended, whatever the caller set.
		recordData.setEnd(false);
		if (processInst != null) {
			recordData.setProcessDefId(processInst.getProcessDefId());
			// A bind id already on the record, such as one set by the string-id create path, wins
			// over the instance id.
			if (UtilString.isEmpty(recordData.getBindId())) {
				recordData.setBindId(processInst.getId());
			}
		}
		// With no model, no defaults are applied and the record keeps only the fields set above.
		if (model != null) {
			List<BOItemModel> itemModel = model.getBoItems();
			for (BOItemModel boItemModel : itemModel) {
				// File-storage fields hold file names that upFile and removeFile maintain, and
				// VIRTUAL fields are not persisted, so neither gets a default.
				if (boItemModel.isFileStorage()) {
					continue;
				}
				if ("VIRTUAL".equals(boItemModel.getPersistenceType())) {
					continue;
				}

				/**
				 * 视图的bo如果没有特别的设置可以不用传值，统一不用执行设置默认值
				 */
				if ((!boItemModel.isCopy()) && model.getEntityType().equals("VIEW") && model.getViewType().equals("BOVIEW")) {
					continue;
				}
				Object o = recordData.get(boItemModel.getName());
				if (o != null) {
					continue;
				}
				// The default comes from the form engine's rule for the field, evaluated with the
				// creating user and the process instance, which may be null. The result is a
				// string that is converted below according to the column type.
				String fieldValue = FormEngineHelper.getInstance().getBoItemDefaultValue(null, null, boItemModel,
						createUser,
						processInst, null);

				// DATE defaults are parsed according to the field's UI component. A date component
				// tries a date-only parse first and, if that throws and the text contains a space,
				// retries as date-time. A date-time component does the reverse, retrying as
				// date-only when there is no space. Example: a date followed by a space and a
				// time, on a date component, fails the first parse, has a space, and is stored as
				// a date-time timestamp. Other components, and parses that are not retried, leave
				// the field unset.
				if ("DATE".equals(boItemModel.getColumnType())) {
					if (!UtilString.isEmpty(fieldValue)) {
						if (boItemModel.getComponentId().equals("AWSUI.Date")) {
							try {
								recordData.set(boItemModel.getName(), UtilDate.parseTsFromDate(fieldValue));
							} catch (Exception e) {
								if (fieldValue.trim().indexOf(' ') != -1) {
									recordData.set(boItemModel.getName(), UtilDate.parseTsFromDateTime(fieldValue));
								} else {
									e.printStackTrace();
								}
							}
						} else {
							if (boItemModel.getComponentId().equals("AWSUI.DateTime")) {
								try {
									recordData.set(boItemModel.getName(), UtilDate.parseTsFromDateTime(fieldValue));
								} catch (Exception e) {
									if (fieldValue.trim().indexOf(' ') == -1) {
										recordData.set(boItemModel.getName(), UtilDate.parseTsFromDate(fieldValue));
									} else {
										e.printStackTrace();
									}
								}
							}
						}
					}
				} else {
					// Non-date columns with an empty default still get a non-null value: NUMBER
					// gets zero and TEXT gets the empty string. Other column types stay unset.
					if (UtilString.isEmpty(fieldValue)) {
						if ("NUMBER".equals(boItemModel.getColumnType())) {
							// A comma in the length marks a scale, so the zero is a double. Length
							// "10,2" stores 0.0, while length "10" stores the integer 0.
							String len = boItemModel.getLength();
							if (len.indexOf(',') != -1) {
								recordData.set(boItemModel.getName(), 0D);
							} else {
								recordData.set(boItemModel.getName(), 0);
							}
						} else if ("TEXT".equals(boItemModel.getColumnType())) {
							recordData.set(boItemModel.getName(), "");
						}
					} else {
						// A non-empty default for a non-date column is stored as the raw string,
						// without conversion here.
						recordData.set(boItemModel.getName(), fieldValue);
					}
				}
			}
			return recordData;
		}
		return recordData;
	}

	@Override
	public int create(String boTableName, BO recordData, ProcessInstance processInst, UserContext createUser, Connection conn) throws AWSDataAccessException {
		// Runs on the caller's connection, which this method never closes. The model comes from
		// BOCache by entity name.
		return create(BOEngine.newInstance(BOContext.connectionContext(conn, BOCache.getInstance().getModelByEntityName(boTableName))), recordData, processInst, createUser);
	}

	@Override
	public int create(String boTableName, BO recordData, String processInstId, String createUser, Connection conn) throws AWSDataAccessException {
		return create(BOEngine.newInstance(BOContext.connectionContext(conn, BOCache.getInstance().getModelByEntityName(boTableName))), recordData, processInstId, createUser);
	}

	@Override
	public int[] create(String boTableName, List<BO> recordDatas, ProcessInstance processInst, UserContext createUser) throws AWSDataAccessException {
		// Opens its own connection for the batch and closes it in the finally block, even when the
		// insert throws.
		Connection conn = DBSql.open();
		try {
			return create(boTableName, recordDatas, processInst, createUser, conn);
		} finally {
			DBSql.close(conn);
		}
	}

	@Override
	public int[] create(String boTableName, List<BO> recordDatas, String processInstId, String createUser) throws AWSDataAccessException {
		// As in the single-record path, an id that matches no process instance is copied into each
		// record's bind id.
		ProcessInstance processInst = getProcessInstance(processInstId);
		if (processInst == null) {
			for (BO bo : recordDatas) {
				bo.setBindId(processInstId);
			}

		}
		return create(boTableName, recordDatas, processInst, getUserContext(createUser));
	}

	@Override
	public int[] create(String boTableName, List<BO> recordDatas, ProcessInstance processInst, UserContext createUser, Connection conn) throws AWSDataAccessException {
		// A null list inserts nothing and returns an empty array. Otherwise every record is
		// prepared first, and the whole list is then inserted in one engine call.
		if (recordDatas != null) {
			BOModel boModel = BOCache.getInstance().getModelByEntityName(boTableName);
			List<BO> bos = new ArrayList<BO>();
			int i = 0;
			for (BO recordData : recordDatas) {
				BO bo = prepare(boModel, recordData, processInst, createUser);
				if (bo != null) {
					// Each record's create and update time is its own current time plus one second
					// per earlier record, so the third record gets its current time plus 2000 ms
					// and the times strictly increase.
					Timestamp time = new Timestamp(new Date().getTime() + (i++) * 1000);
					bo.setCreateDate(time);
					bo.setUpdateDate(time);// 同一个事务里面的数据插入，时间误一秒
					bos.add(bo);

				}
			}

			// A single engine over the caller's connection inserts all prepared records; the
			// returned array comes straight from the engine.
			BOEngine e = BOEngine.newInstance(BOContext.connectionContext(conn, boModel));
			return e.create(bos);
		}
		return new int[0];
	}

	@Override
	public int createDataBO(String boTableName, BO recordData, UserContext createUser) throws AWSDataAccessException {
		// Passes a null process instance, so no process definition is stamped and the bind id
		// stays as the caller set it.
		return create(boTableName, recordData, (ProcessInstance) null, createUser);
	}

	@Override
	public int createDataBO(String boTableName, BO recordData, UserContext createUser, Connection conn) throws AWSDataAccessException {
		return create(boTableName, recordData, (ProcessInstance) null, createUser, conn);

	}

	@Override
	public int[] createDataBO(String boTableName, List<BO> recordDatas, UserContext createUser) throws AWSDataAccessException {
		return create(boTableName, recordDatas, (ProcessInstance) null, createUser);
	}

	@Override
	public int[] createDataBO(String boTableName, List<BO> recordDatas, UserContext createUser, Connection conn) throws AWSDataAccessException {
		return create(boTableName, recordDatas, (ProcessInstance) null, createUser, conn);
	}

	@Override
	public int remove(String boTableName, String boId) throws AWSDataAccessException {
		// Deletes by primary id; removeByBindId below deletes by the bind id instead.
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).delete(boId);
	}

	@Override
	public int remove(String boTableName, String boId, Connection conn) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.connectionContext(conn, BOCache.getInstance().getModelByEntityName(boTableName))).delete(boId);
	}

	@Override
	public int removeByBindId(String boTableName, String processInstId) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).deleteByBindId(processInstId);
	}

	@Override
	public int removeByBindId(String boTableName, String bindId, Connection conn) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.connectionContext(conn, BOCache.getInstance().getModelByEntityName(boTableName))).deleteByBindId(bindId);
	}

	@Override
	public int update(String entityName, BO recordData) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.localContextByEntityName(entityName)).update(recordData);
	}

	@Override
	public int update(String entityName, BO recordData, Connection conn) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.connectionContext(conn, BOCache.getInstance().getModelByEntityName(entityName))).update(recordData);
	}

	@Override
	public int updateByBindId(String boTableName, String processInstId, String fieldName, Object value) throws AWSDataAccessException {
		// Sets one field through the engine's update keyed by bind id, which here is the process
		// instance id.
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).update(processInstId, fieldName, value);
	}

	@Override
	public BO get(String boTableName, String boId) throws AWSDataAccessException {
		// query(true) also loads large text columns, so the returned record is complete.
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).query(true).detailById(boId);
	}

	@Override
	public Object get(String boTableName, String boId, String fieldName) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).query(true).detailByField(boId, fieldName);
	}

	@Override
	public BO getByProcess(String boTableName, String processInstId) throws AWSDataAccessException {
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).query(true).detailByBindId(processInstId);
	}

	@Override
	public Object getByProcess(String boTableName, String processInstId, String fieldName) throws AWSDataAccessException {
		// Returns null both when no record is bound to the process and when the field itself holds
		// null.
		BO bo = getByProcess(boTableName, processInstId);
		if (bo == null) {
			return null;
		}
		return bo.get(fieldName);
	}

	@Override
	public BO getByKeyField(String boTableName, String fieldName, Object value) throws AWSDataAccessException {
		// Goes through the SDK's BO API with large text loaded. The field name is concatenated
		// into the condition, so it must be a valid column name. When several rows match, only the
		// first one in list order is returned.
		List<BO> list = SDK.getBOAPI().query(boTableName, true)
				.addQuery(fieldName + " = ", value)
				.list();
		if (list.isEmpty()) {
			return null;
		}
		return (BO) list.get(0);
	}

	@Override
	public BOQueryAPI query(String boTableName) {
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName)).query();
	}
	
	@Override
	public BOQueryAPI query(String boTableName,boolean loadBigText) {
		// The large-text flag is set both on the context and on the query.
		return BOEngine.newInstance(BOContext.localContextByEntityName(boTableName).loadBigText(loadBigText)).query(loadBigText);
	}

	@Override
	public InputStream getFile(String formFileId, String repositoryName) throws AWSDataAccessException {

		// Empty ids are rejected before any lookup, and an unknown id raises an argument error
		// rather than returning null.
		if (UtilString.isEmpty(formFileId)) {
			throw new AWSIllegalArgumentException("formFileId", "NULL");
		}
		FormFile ff = (FormFile) ((new FormFileDao()).queryById(formFileId));
		if (ff == null) {
			throw new AWSIllegalArgumentException("没有找到id=" + formFileId + "的记录");
		}
		// For this repository, the record's id is replaced by its process instance id before the
		// store context is built, so the file is looked up under the process instance id. The
		// change is made on the loaded object only; this method does not save it.
		if (repositoryName.equals("!iweboffice-")) {
			FormFileModel ffm = (FormFileModel) ff;
			ffm.setId(ff.getProcessInstId());
			ff = ffm;
		}
		DCContext dcContext = getFileDCContext(ff, repositoryName);
		InputStream is = ReadDCFile.getInstance().read(dcContext);
		// A null stream counts as a failed read, and the store's message is rethrown as a data
		// access error.
		if (is == null) {
			throw new AWSDataAccessException(dcContext.getDCMessage().getMessage());
		}
		return is;
	}

	@Override
	public InputStream getFile(String formFileId) throws AWSDataAccessException {
		return getFile(formFileId, "!form-ui-file-");
	}

	@Override
	public void upFile(FormFile formFile, InputStream data) throws AWSDataAccessException {
		// The field's UI component picks the route: logo photo fields go to the photo repository
		// with crop settings, and all others go to the standard form file repository.
		String boName = formFile.getBoName();
		String boItemName = formFile.getBoItemName();
		BOItemModel boItemModel = BOCache.getInstance().getBOItemModelByBOName(boName, boItemName);

		if ("AWSUI.LogoPhoto".equals(boItemModel.getComponentId())) {
			FormFileModel formFileModel = (FormFileModel) formFile;
			try {
				// Validation also fills in a missing app id from the BO model; the catch only
				// rethrows.
				checkFormFile(formFileModel);
			} catch (Exception e) {
				throw e;
			}
			// ext1 must hold the crop parameters as JSON; a parse failure becomes an argument
			// error.
			String ext1 = formFile.getExt1();
			com.alibaba.fastjson.JSONObject json = null;
			try {
				json = JSON.parseObject(ext1);
			} catch (Exception e) {
				e.printStackTrace();
				throw new AWSIllegalArgumentException("formFileModel.ext1，图片标识附件需要一个JSON结构", "NULL");
			}
			upLogoPhotoFile(boItemModel, formFile, "!photo-", data, json);
		} else {
			upFile(formFile, "!form-ui-file-", data);

		}
	}

	/**
	 * Writes the photo to the store and then crops it. Unlike upFile, it writes no form file
	 * record and does not change the BO field. A null stream does nothing.
	 */
	private void upLogoPhotoFile(BOItemModel boItemModel, FormFile formFile, String repositoryName, InputStream data, com.alibaba.fastjson.JSONObject params) {
		FormFileModel formFileModel = (FormFileModel) formFile;
		if (data != null) {
			UserContext session = null;
			if (!UtilString.isEmpty(formFileModel.getCreateUser())) {
				session = UserContext.fromUID(formFileModel.getCreateUser());
			}
			// The file value is the BO item's id. The group path is the component setting's "url"
			// template, expanded by the rule API for the creator and for the file's process and
			// task.
			String fileValue = boItemModel.getId();
			String setting = boItemModel.getComponentSetting();

			String groupValue = com.alibaba.fastjson.JSONObject.parseObject(setting).getString("url");
			// The creator's UID goes through the ORG API's getUserId before the script runs, while
			// the store session is built from the raw UID.
			String createUser = SDK.getORGAPI().getUserId(formFile.getCreateUser());
			UserContext userContext = UserContext.fromUID(createUser);
			groupValue = SDK.getRuleAPI().executeAtScript(groupValue, userContext, formFile.getProcessInstId(), formFile.getTaskInstId(), null);
			DCContext dcContext = new DCContext(session, DCProfileManager.getDCProfile(formFileModel.getAppId(), repositoryName), formFileModel.getAppId(), groupValue, fileValue,
					formFileModel.getFileName());
			boolean isWrite = com.evvalio.bpms.server.fs.file.WriteDCFile.getInstance().write(data, dcContext);
			// A failed write throws only when the store supplied a message; a failure without one
			// goes on to the crop step.
			if ((!isWrite) && (dcContext.getDCMessage() != null)) {
				throw new AWSDataAccessException("保存文件时发生错误[" + dcContext.getDCMessage().getMessage() + "]");
			}
			try {
				UserWeb userWeb = new UserWeb(session);
				// The crop reads the written file and writes its result to the same path with
				// "_big" removed. If the name has no "_big", source and destination are the same
				// file.
				String srcImageFile = dcContext.getPath() + dcContext.getFileName();
				String newSrc = srcImageFile.replace("_big", "");
				File destImageFile = new File(newSrc);
				int x = params.getIntValue("x");
				int y = params.getIntValue("y");
				int width = params.getIntValue("width");
				int height = params.getIntValue("height");
				int showWidth = params.getIntValue("showWidth");
				int showHeight = params.getIntValue("showHeight");
				// ratio stays 1.0 when it is absent: getDouble then returns null, unboxing it
				// throws, and the catch keeps the default. Missing integer values read as 0
				// through getIntValue.
				double ratio = 1.0;
				try {
					ratio = params.getDouble("ratio");
				} catch (Exception e) {
					e.printStackTrace();
				}
				userWeb.cut(srcImageFile, destImageFile, x, y, width, height, showWidth, showHeight, ratio);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void upFile(FormFile formFile, String repositoryName, InputStream data) throws AWSDataAccessException {
		FormFileModel formFileModel = (FormFileModel) formFile;
		try {
			checkFormFile(formFileModel);
		} catch (Exception e) {
			throw e;
		}
		// NEW或者UPDATE
		boolean create = UtilString.isEmpty(formFileModel.getId());
		// An empty id means a new file: it gets a fresh UUID and, if unset, the current time as
		// its creation date. A caller-supplied id counts as an update only if the listing below
		// contains it.
		if (create) {
			formFileModel.setId(UUIDGener.getUUID());
			if (formFileModel.getCreateDate() == null) {
				formFileModel.setCreateDate(new Timestamp(new Date().getTime()));
			}
		}
		// Collects the names of the files already attached to the same BO field. Because it is a
		// set, a duplicate name is kept once.
		Set<String> fileNames = new HashSet<String>();
		List<FormFile> list = getFiles(formFileModel.getBoId(), formFileModel.getBoItemName());
		boolean exist = false;
		if (list != null) {
			for (FormFile ff : list) {
				// setId here writes back the same value; the match only marks the file as
				// existing.
				if (ff.getId().equals(formFileModel.getId())) {
					exist = true;
					formFileModel.setId(ff.getId());
				}
				fileNames.add(ff.getFileName());
			}
		}
		// For a new file, the record is inserted and the BO field is rewritten as every attached
		// name joined with "@@@@", in set iteration order. Example: existing "a.pdf" and "b.png"
		// plus a new "c.doc" give three names separated by "@@@@". An existing file only has its
		// remark updated, and the field is left alone.
		if (!exist) {
			(new FormFileDao()).insert(formFileModel);
			fileNames.add(formFileModel.getFileName());
			BO bo = new BO();
			bo.setId(formFileModel.getBoId());
			bo.set(formFileModel.getBoItemName(), StringUtils.join(fileNames, "@@@@"));
			update(formFileModel.getBoName(), bo);
		} else {
			(new FormFileDao()).update(formFileModel.getId(), formFileModel.getRemark());

		}
		// The bytes are written after the record and field changes, so those changes are already
		// made before any write error is thrown. A null stream updates only the metadata.
		if (data != null) {
			DCContext dcContext = getUpFileDCContext(formFileModel, repositoryName);
			boolean isWrite = WriteDCFile.getInstance().write(data, dcContext);
			if ((!isWrite) && (dcContext.getDCMessage() != null)) {
				throw new AWSDataAccessException("保存文件时发生错误[" + dcContext.getDCMessage().getMessage() + "]");
			}
		}
	}

	/**
	 * Requires the BO name, item name, BO id and file name to be non-empty, throwing an argument
	 * error that names the first missing one. A missing app id is filled in from the BO model,
	 * which must exist.
	 */
	private void checkFormFile(FormFileModel formFileModel) {
		if (formFileModel == null) {
			throw new AWSIllegalArgumentException("formFileModel", "NULL");
		}
		if (UtilString.isEmpty(formFileModel.getBoName())) {
			throw new AWSIllegalArgumentException("formFileModel.boName", "NULL");
		}
		if (UtilString.isEmpty(formFileModel.getBoItemName())) {
			throw new AWSIllegalArgumentException("formFileModel.itemName", "NULL");
		}
		if (UtilString.isEmpty(formFileModel.getBoId())) {
			throw new AWSIllegalArgumentException("formFileModel.boId", "NULL");
		}
		if (UtilString.isEmpty(formFileModel.getFileName())) {
			throw new AWSIllegalArgumentException("formFileModel.fileName", "NULL");
		}

		if (UtilString.isEmpty(formFileModel.getAppId())) {
			BOModel boModel = BOCache.getInstance().getModelByEntityName(formFileModel.getBoName());
			if (boModel == null) {
				throw new AWSObjectNotFindException("在BO元数据库中没有发现[boName=" + formFileModel.getBoName() + "]的模型定义");
			}
			formFileModel.setAppId(boModel.getAppId());
		}
	}

	@Override
	public void removeFiles(String boId, String itemName) throws AWSDataAccessException {
		// Removes every attached file. The BO field is set to empty on the first pass, so it is
		// cleared once, and left untouched when no files are attached.
		List<FormFile> files = SDK.getBOAPI().getFiles(boId, itemName);
		for (int i = 0; i < files.size(); i++) {
			FormFile file = files.get(i);
			removeFile(file, files);
			// 同步BO字段
			if (i == 0) {
				BO bo = new BO();
				bo.setId(file.getBoId());
				bo.set(file.getBoItemName(), "");
				update(file.getBoName(), bo);
			}
		}
	}

	/**
	 * Looks up the BO definition and the item name in the cache, then hands the deletion to
	 * FormFileUtil with no user context.
	 */
	private void removeFile(FormFile formFileModel, List<FormFile> files) throws AWSDataAccessException {
		if (formFileModel == null) {
			throw new AWSIllegalArgumentException("没有要删除的文件对象");
		}
		// 从CMS中删除
		BOModel boModel = BOCache.getInstance().getModelByEntityName(formFileModel.getBoName());
		BOItemModel boItem = BOCache.getInstance().getBOItemModelByItemName(boModel, formFileModel.getBoItemName());

		FormFileUtil.getInstance().removeFile(null, formFileModel.getId(), formFileModel.getAppId(), boModel.getId(), boItem.getName(), formFileModel.getFileName());

	}

	@Override
	public void removeFile(String formFileId) throws AWSDataAccessException {
		// The listing is taken before the deletion so that the removed file's id can still be
		// found in it. An unknown id makes removeFile throw.
		FormFile formFileModel = (FormFile) (new FormFileDao()).queryById(formFileId);
		List<FormFile> files = formFileModel == null ? null : getFiles(formFileModel.getBoId(), formFileModel.getBoItemName());
		removeFile(formFileModel, null);

		// 从BO实例中删除记录
		Set<String> tmpNames = new HashSet<String>();
		// The field is rebuilt from the files listed before the removal, leaving out the removed
		// id. It is rewritten only when the listing contains that id.
		boolean sync = false;
		if (files != null) {
			for (FormFile ff : files) {
				if (ff.getId().equals(formFileModel.getId())) {
					sync = true;
					// fileName一定要删除，不能再保存在文件名记录当中
					continue;
				}
				tmpNames.add(ff.getFileName());
			}
		}
		// Example: with files named a, b and c attached, removing b rewrites the field as a and c
		// joined by "@@@@", in set order.
		if (sync) {
			BO bo = new BO();
			bo.setId(formFileModel.getBoId());
			bo.set(formFileModel.getBoItemName(), StringUtils.join(tmpNames, "@@@@"));
			update(formFileModel.getBoName(), bo);
		}

	}

	@Override
	public List<FormFile> getFiles(String boId, String itemName) throws AWSDataAccessException {
		// Returns the DAO's list for this BO id and item name; several callers here check it for
		// null.
		return new FormFileDao().queryByBoFieldName(boId, itemName);
	}

	public DCContext getUpFileDCContext(FormFile formFileModel) {
		return getUpFileDCContext(formFileModel, "!form-ui-file-");
	}

	/**
	 * The group value passed to the store is JSON text holding the process, task, BO and form file
	 * ids, the BO definition id, the item name and the remark. The BO must be present in BOCache.
	 * The file is addressed by item name and file name.
	 */
	public DCContext getUpFileDCContext(FormFile formFileModel, String repositoryName) {
		JSONObject config = new JSONObject();
		config.put("processInstId", formFileModel.getProcessInstId());
		config.put("taskInstId", formFileModel.getTaskInstId());
		config.put("boId", formFileModel.getBoId());
		config.put("formFileId", formFileModel.getId());
		config.put("boDefId", BOCache.getInstance().getModelByEntityName(formFileModel.getBoName()).getId());
		config.put("boItemName", formFileModel.getBoItemName());
		config.put("remark", formFileModel.getRemark());
		DCPluginProfile dcProfile = DCProfileManager.getDCProfile(formFileModel.getAppId(), repositoryName);
		// The session is set only when the file has a creator; otherwise the store gets a null
		// session.
		UserContext session = null;
		if (!UtilString.isEmpty(formFileModel.getCreateUser())) {
			session = UserContext.fromUID(formFileModel.getCreateUser());
		}
		return new DCContext(session, dcProfile, formFileModel.getAppId(), config.toString(), formFileModel.getBoItemName(), formFileModel.getFileName());
	}

	@Override
	public DCContext getFileDCContext(FormFile formFileModel) {
		return getFileDCContext(formFileModel, "!form-ui-file-");
	}

	@Override
	public DCContext getFileDCContext(FormFile formFileModel, String repositoryName) {
		// On the read side, the group value is just the form file id, unlike the JSON group built
		// for uploads.
		DCPluginProfile dcProfile = DCProfileManager.getDCProfile(formFileModel.getAppId(), repositoryName);
		UserContext session = null;
		if (!UtilString.isEmpty(formFileModel.getCreateUser())) {
			session = UserContext.fromUID(formFileModel.getCreateUser());
		}
		return new DCContext(session, dcProfile, formFileModel.getAppId(), formFileModel.getId(), formFileModel.getBoItemName(), formFileModel.getFileName());
	}

	@Override
	public void copyFileTo(String sourceBoId, String sourceFieldName, String targetBoId, String targetBOName, String targetFieldName, String targetProcessInstId, String targetTaskInstId) {
		// Both the source and the target use the standard form file repository.
		copyFileTo(sourceBoId, sourceFieldName, "!form-ui-file-", targetBoId, targetBOName, targetFieldName, "!form-ui-file-", targetProcessInstId, targetTaskInstId);

	}

	@Override
	public void copyFileTo(String sourceBoId, String sourceFieldName, String sourceRepositoryName, String targetBoId, String targetBOName, String targetFieldName, String targetRepositoryName,
			String targetProcessInstId, String targetTaskInstId) {
		// Source files are listed before the targets are checked. Target names are trimmed and
		// upper-cased both for the model lookup and for the stored values.
		List<FormFile> sourceFiels = getFiles(sourceBoId, sourceFieldName);

		if (UtilString.isEmpty(targetBoId)) {
			throw new AWSIllegalArgumentException("targetBoId", "EMPT");
		}
		if (UtilString.isEmpty(targetBOName)) {
			throw new AWSIllegalArgumentException("targetBOName", "EMPT");
		}
		if (UtilString.isEmpty(targetFieldName)) {
			throw new AWSIllegalArgumentException("targetFieldName", "EMPT");
		}
		BOModel targetBOModel = BOCache.getInstance().getModelByEntityName(targetBOName.trim().toUpperCase());
		if (targetBOModel == null) {
			throw new AWSForbiddenException("targetBOName指定的BO对象[" + targetBOName + "]未找到");
		}

		// Null process and task ids are stored on the copies as empty strings.
		if (targetProcessInstId == null) {
			targetProcessInstId = "";
		}
		if (targetTaskInstId == null) {
			targetTaskInstId = "";
		}

		if ((sourceFiels == null) || sourceFiels.isEmpty()) {
			return;
		}
		// Each source record object is pointed at the target in place, and its bytes are read
		// while it still carries its source id. Clearing the id afterwards makes upFile treat it
		// as new, so it gets a fresh UUID, a new record and its name appended to the target field.
		// Reading after clearing the id would fail the empty-id check in getFile.
		for (FormFile formFile : sourceFiels) {
			FormFileModel file = (FormFileModel) formFile;
			file.setAppId(targetBOModel.getAppId());
			file.setBoId(targetBoId);
			file.setBoName(targetBOName.trim().toUpperCase());
			file.setBoItemName(targetFieldName.trim().toUpperCase());
			file.setProcessInstId(targetProcessInstId);
			file.setTaskInstId(targetTaskInstId);

			InputStream data = getFile(formFile.getId(), sourceRepositoryName);
			file.setId("");
			upFile(file, targetRepositoryName, data);
		}
	}

}
