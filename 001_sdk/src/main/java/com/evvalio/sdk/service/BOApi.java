/*
 * Exposes the local SDK's business-object record operations as open-API mappings and web-service
 * operations. These create records singly or in batches, with or without a bind ID, and remove,
 * update and read whole records or single fields. They also handle form attachments and run
 * filtered, ordered and paged queries. Incoming maps are turned into BO objects and passed to
 * SDK.getBOAPI(), and the IDs are read back from those same objects afterwards. The create call
 * must therefore come before the IDs are collected. Java overloads are told apart for the web
 * service by operation names ending in 2, and no method keeps state between calls.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.commons.formfile.dao.FormFileDao;
import com.evvalio.bpms.commons.formfile.model.delegate.FormFile;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.bpms.util.UtilIO;
import com.evvalio.bpms.util.UtilSerialize;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.adapter.ListMapAdapter;
import com.evvalio.sdk.adapter.MapAdapter;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.BOQueryAPI;
import com.evvalio.sdk.service.model.FormFileModel;
import com.evvalio.sdk.service.model.UploadFile;
import com.evvalio.sdk.service.response.IntResponse;
import com.evvalio.sdk.service.response.ListMapResponse;
import com.evvalio.sdk.service.response.StringArrayResponse;
import com.evvalio.sdk.service.response.StringResponse;
import com.evvalio.sdk.service.response.bo.FormFilesInfoResponse;
import com.evvalio.sdk.service.response.dc.FileResponse;
import com.evvalio.sdk.service.util.ModelUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

@Controller(type = HandlerType.OPENAPI, apiName = "BO API", desc = "BO操作接口")
@WebService(serviceName = "BOApi")
public class BOApi {

	@Mapping("bo.create")
	public StringResponse create(@WebParam(name = "boName") String boName, @XmlJavaTypeAdapter(value = MapAdapter.class) @WebParam(name = "recordData") Map<String, Object> recordData, @WebParam(name = "bindId") String bindId, @WebParam(name = "uid") @Param(required = false) String uid) {
		StringResponse r = new StringResponse();
		BO bo = ModelUtil.toModel(recordData);
		// The ID is read from bo only after create, so it depends on create filling in the ID on
		// this same object.
		SDK.getBOAPI().create(boName, bo, bindId, uid);
		r.setData(bo.getId());
		return r;
	}

	@Mapping("bo.creates")
	@WebMethod(operationName = "create2")
	public StringArrayResponse create(@WebParam(name = "boName") String boName, @XmlJavaTypeAdapter(value = ListMapAdapter.class) @WebParam(name = "recordDatas") List<Map<String, Object>> recordDatas, @WebParam(name = "bindId") String bindId, @WebParam(name = "uid") @Param(required = false) String uid) {
		List<BO> datas = new ArrayList<BO>();
		// A null list leaves datas empty, so the SDK still gets called with an empty list and the
		// response array is empty.
		if (recordDatas != null) {
			for (Map<String, Object> d : recordDatas) {
				// Each map becomes a new BO through setAll, whereas the single-record create goes
				// through ModelUtil.toModel.
				BO b = new BO();
				b.setAll(d);
				datas.add(b);
			}
		}
		SDK.getBOAPI().create(boName, datas, bindId, uid);
		List<String> ids = new ArrayList<String>();
		// IDs are read from datas in list order, after the batch create call has returned.
		for (BO bo : datas) {
			ids.add(bo.getId());
		}
		StringArrayResponse r= new StringArrayResponse();
		r.setData(ids.toArray(new String[0]));
		return r;
	}

	@Mapping("bo.data.create")
	public StringResponse createDataBO(@WebParam(name = "boName") String boName, @XmlJavaTypeAdapter(value = MapAdapter.class) @WebParam(name = "recordData") Map<String, Object> recordData, @WebParam(name = "uid") @Param(required = false) String uid) {
		StringResponse r= new StringResponse();
		UserContext userContext = null;
		// A null or empty uid leaves userContext null, and that null is passed to the SDK. A
		// non-empty uid is resolved to a user context first.
		if (!UtilString.isEmpty(uid)) {
			userContext = UserContext.fromUID(uid);
		}
		BO bo = ModelUtil.toModel(recordData);
		SDK.getBOAPI().createDataBO(boName, bo, userContext);
		r.setData(bo.getId());
		return r;
	}

	@Mapping("bo.datas.create")
	@WebMethod(operationName = "createDataBO2")
	public StringArrayResponse createDataBO(@WebParam(name = "boName") String boName, @XmlJavaTypeAdapter(value = ListMapAdapter.class) @WebParam(name = "recordDatas") List<Map<String, Object>> recordDatas, @WebParam(name = "uid") @Param(required = false) String uid) {
		StringArrayResponse r = new StringArrayResponse();
		UserContext userContext = null;
		if (!UtilString.isEmpty(uid)) {
			userContext = UserContext.fromUID(uid);
		}
		List<String> ids = new ArrayList<String>();
		List<BO> datas = ModelUtil.toModel(recordDatas);
		SDK.getBOAPI().createDataBO(boName, datas, userContext);
		// If ModelUtil.toModel gave no list, this check skips the loop and the response holds an
		// empty array.
		if( datas!=null ) {
			for( BO bo : datas ) {
				ids.add(bo.getId());
			}
		}
		r.setData(ids.toArray(new String[0]));
		return r;
	}

	@Mapping("bo.remove")
	public IntResponse remove(@WebParam(name = "boName") String boName, @WebParam(name = "boId") String boId) {
		IntResponse r = new IntResponse();
		r.setData(SDK.getBOAPI().remove(boName, boId));
		return r;
	}

	@Mapping("bo.remove.bindId")
	public IntResponse removeByBindId(@WebParam(name = "boName") String boName, @WebParam(name = "bindId") String bindId) {
		IntResponse r = new IntResponse();
		r.setData(SDK.getBOAPI().removeByBindId(boName, bindId));
		return r;
	}

	@Mapping("bo.update")
	public IntResponse update(@WebParam(name = "boName") String boName, @XmlJavaTypeAdapter(value = MapAdapter.class) @WebParam(name = "recordData") Map<String, Object> recordData) {
		IntResponse r= new IntResponse();
		// The integer returned by the SDK update is passed back unchanged as the response data.
		r.setData(SDK.getBOAPI().update(boName, ModelUtil.toModel(recordData)));
		return r;
	}

	@Mapping("bo.field.update")
	public IntResponse updateByBindId(@WebParam(name = "boName") String boName, @WebParam(name = "bindId") String bindId, @WebParam(name = "fieldName") String fieldName, @WebParam(name = "value") Object value) {
		IntResponse r = new IntResponse();
		// 通过 WebService 传入的值为 XML 元素，取其文本内容
		if( value instanceof Element ) {
			value = DomUtils.getTextValue((Element)value);
		}
		// Any value that is not a DOM Element reaches the SDK exactly as it came in.
		r.setData(SDK.getBOAPI().updateByBindId(boName, bindId, fieldName, value));
		return r;
	}

	@Mapping("bo.get")
	public StringResponse get(@WebParam(name = "boName") String boName, @WebParam(name = "boId") String boId) {
		StringResponse r = new StringResponse();
		// The whole record is returned serialized as JSON text rather than as a map.
		r.setData(SDK.getBOAPI().get(boName, boId).toJson());
		return r;
	}

	@Mapping("bo.value.get")
	@WebMethod(operationName = "get2")
	public StringResponse get(@WebParam(name = "boName") String boName, @WebParam(name = "boId") String boId, @WebParam(name = "fieldName") String fieldName) {
		StringResponse r = new StringResponse();
		// String.valueOf turns the field value into text, whatever type the SDK returns.
		r.setData(String.valueOf(SDK.getBOAPI().get(boName, boId, fieldName)));
		return r;
	}

	@Mapping("bo.files.get")
	public FormFilesInfoResponse getFiles(@WebParam(name = "boId") String boId, @WebParam(name = "fieldName") String fieldName) {
		FormFilesInfoResponse r = new FormFilesInfoResponse();
		// The platform's file records are mapped to the service-side FormFileModel before being
		// returned.
		r.setData(ModelUtil.toModel(SDK.getBOAPI().getFiles(boId, fieldName),FormFileModel.class));
		return r;
	}

	@Mapping("bo.file.down")
	public FileResponse getFile(@WebParam(name = "fileId") String fileId) throws IOException {
		FileResponse r = new FileResponse();
		// The file name comes from the record looked up through FormFileDao, while the content
		// comes from the SDK stream.
		FormFile ff = new FormFileDao().queryById(fileId);
		InputStream is = SDK.getBOAPI().getFile(fileId);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// The whole attachment is buffered in memory before being placed in the response.
		UtilIO.copyAndCloseInput(is, os);
		UploadFile uf = new UploadFile();
		uf.setContent(os.toByteArray());
		uf.setName(ff.getFileName());
		r.setData(uf);
		return r;
	}

	@Mapping("bo.file.up")
	public StringResponse upFile(FormFileModel formFileModel, UploadFile data) {
		ByteArrayInputStream is = null;
		// is stays null when no upload data or content is given, and that null is what upFile
		// receives.
		if (data != null && data.getContent() != null) {
			is = new ByteArrayInputStream(data.getContent());
		}
		// The next two checks make the record's file name and the upload's name agree. A missing
		// record name is taken from the upload, and a missing upload name from the record.
		// Example: record name empty and upload name "a.pdf" leave both as "a.pdf".
		if (UtilString.isEmpty(formFileModel.getFileName()) && data != null && !UtilString.isEmpty(data.getName())) {
			formFileModel.setFileName(data.getName());
		}
		if (formFileModel != null && !UtilString.isEmpty(formFileModel.getFileName()) && data != null && UtilString.isEmpty(data.getName())) {
			data.setName(formFileModel.getFileName());
		}
		// The SDK works on the platform's own FormFileModel, so the service model is converted
		// first. The returned ID is read from this converted object after upFile.
		com.evvalio.bpms.commons.formfile.model.FormFileModel ff = ModelUtil.toModel(formFileModel,com.evvalio.bpms.commons.formfile.model.FormFileModel.class);
		SDK.getBOAPI().upFile(ff, is);
		StringResponse r = new StringResponse();
		r.setData(ff.getId());
		return r;
	}

	@Mapping("bo.files.remove")
	public void removeFiles(@WebParam(name = "boId") String boId, @WebParam(name = "fieldName") String fieldName) {
		SDK.getBOAPI().removeFiles(boId, fieldName);
	}

	@Mapping("bo.file.remove")
	public void removeFile(@WebParam(name = "fileId") String fileId) {
		SDK.getBOAPI().removeFile(fileId);
	}

	
	@Mapping("bo.query")
	public ListMapResponse query(@WebParam(name = "boName") String boName, @WebParam(name = "querys") @Param(required = false) String querys, @WebParam(name = "selectClause") @Param(required = false) String selectClause, @WebParam(name = "orderBy") @Param(required = false) String orderBy, @WebParam(name = "firstRow") @Param(required = false) String firstRow, @WebParam(name = "rowCount") @Param(required = false) String rowCount) {
		// The query is built on the object returned by query(boName, true), and each optional
		// parameter below adds to it only when non-empty.
		BOQueryAPI api = SDK.getBOAPI().query(boName, true);
		if (!UtilString.isEmpty(selectClause)) {
			api.sql(selectClause);
		}
		if (!UtilString.isEmpty(querys)) {
			// querys is a JSON array of string arrays, and each inner array's first two elements
			// become addQuery's two arguments. Example: [["A","1"],["B","2"]] gives two addQuery
			// calls. An inner array shorter than two elements throws
			// ArrayIndexOutOfBoundsException.
			List<String[]> qs = UtilSerialize.readJson(querys, List.class, String[].class);
			for (String[] q : qs) {
				api.addQuery(q[0], q[1]);
			}
		}
		// orderBy 形如 "字段1 DESC, 字段2"
		if( !UtilString.isEmpty(orderBy) ) {
			// Example: "F1 DESC, F2" splits into "F1 DESC" and " F2", giving orderBy("F1"), then
			// desc(), then orderBy("F2"). A part of three or more words is skipped. A second word
			// other than DESC adds only the field.
			String[] ors = orderBy.trim().split(",");
			if( ors != null ) {
				for( String or : ors ) {
					String[] ps = or.trim().split("\\s+");
					if( ps.length == 1 ) {
						api.orderBy(ps[0]);
					} else if( ps.length == 2 ) {
						api.orderBy(ps[0]);
						if( "DESC".equalsIgnoreCase(ps[1]) ) {
							api.desc();
						}
					}
				}
			}
		}
		List<BO> bos = null;
		// Paging applies only when both firstRow and rowCount are given, and a non-numeric value
		// makes Integer.parseInt throw NumberFormatException. If either is missing, the unpaged
		// list is returned.
		if (!UtilString.isEmpty(firstRow) && !UtilString.isEmpty(rowCount)) {
			bos = api.listPage(Integer.parseInt(firstRow), Integer.parseInt(rowCount));
		} else {
			bos = api.list();
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (bos != null) {
			for (BO bo : bos) {
				// Each record is returned in its map form, so the response carries plain key-value
				// rows.
				Map<String, Object> m = bo.asMap();
				list.add(m);
			}
		}
		ListMapResponse r = new ListMapResponse();
		r.setData(list);
		return r;
	}

}
