/*
 * Builds a shape query fluently. Each filter setter stores one value in the instance's map and
 * returns this so calls can chain, and list passes the collected filters to
 * CoeDesignerShapeAPIManager. The two label methods return fixed semicolon-separated field names.
 * The remaining methods delegate repository file elements and shape relation lookups to
 * OutputDataAPIManager.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.coe.pal.output.OutputDataAPIManager;
import com.evvalio.coe.pal.repository.designer.CoeDesignerShapeAPIManager;
import com.evvalio.coe.pal.repository.designer.relation.model.DesignerShapeRelationModel;
import com.evvalio.sdk.local.api.PALDiagramQueryAPI;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PALDiagramQueryAPIImpl implements PALDiagramQueryAPI {

	/**
	 * Filter criteria keyed by field name. Filters stay for the life of the instance, a repeated
	 * setter replaces the earlier value for its key, and keys never set are simply absent. HashMap
	 * is not synchronized.
	 */
	Map<String, String> map = new HashMap<>();

	@Override
	public List<JSONObject> list() {
		// The map itself is passed, so the manager sees every filter set so far on this instance;
		// for example, shapeType("X").fileId("F").list() queries with both keys.
		return CoeDesignerShapeAPIManager.getInstance().getShapeList(map);
	}

	@Override
	public PALDiagramQueryAPI shapeId(String shapeId) {
		map.put("shapeId", shapeId);
		return this;
	}

	@Override
	public PALDiagramQueryAPI shapeName(String shapeName) {
		map.put("shapeName", shapeName);
		return this;
	}

	@Override
	public PALDiagramQueryAPI shapeType(String shapeType) {
		map.put("shapeType", shapeType);
		return this;
	}

	@Override
	public PALDiagramQueryAPI shapeDesc(String shapeDesc) {
		map.put("shapeDesc", shapeDesc);
		return this;
	}

	@Override
	public PALDiagramQueryAPI fileId(String fileId) {
		map.put("fileId", fileId);
		return this;
	}

	@Override
	public String getAllIntrinsicLabels() {
		// Every label ends with a semicolon, including the last, so String.split(";") yields the
		// 18 names with no trailing empty entry.
		return "fileId;fileNo;fileName;fileVersion;fileType;fileDesc;fileInput;fileOutput;fileOwnerUser;fileOwnerDept;fileAuthor;filePublishDate;fileModifyUser;fileModifyDate;shapeId;shapeName;shapeType;shapeDesc;";
	}

	@Override
	public String getExtendLabels() {
		// Extended labels use snake_case with file_ or shape_ prefixes, unlike the camelCase
		// intrinsic labels, and follow the same trailing-semicolon format.
		return "file_handle_time;file_wait_time;file_frequency;file_performance;file_note;file_department;file_executive_arm;shape_input;shape_out;shape_handle_time;shape_wait_time;shape_frequency;shape_performance;shape_product;shape_service;shape_information_system;shape_note;shape_level;shape_duty_r;shape_approval_a;shape_counselor_c;shape_notify_i;shape_business;shape_form;shape_itsystem;shape_danger;shape_institution;shape_kpi;shape_number;shape_department;shape_person;shape_executive_arm;";

	}

	@Override
	public List<Map<String, Object>> getFileElements(String repositoryId) {
		return OutputDataAPIManager.getFileElements(repositoryId);
	}

	@Override
	public List<DesignerShapeRelationModel> getRelationInfoByShapeId(String fileId, String shapeId,
			String relationFileIds) {
		// The relationFileIds string is passed through unparsed; its format is up to
		// OutputDataAPIManager.
		return OutputDataAPIManager.getRelationInfoByShapeId(fileId, shapeId, relationFileIds);
	}

	@Override
	public List<DesignerShapeRelationModel> getRelationInfoByRelationShapeId(String relationFileId,
			String relationShapeId, String fileIds) {
		// Same lookup as the previous method but keyed by the related side; fileIds is likewise
		// passed through unparsed.
		return OutputDataAPIManager.getRelationInfoByRelationShapeId(relationFileId, relationShapeId, fileIds);
	}

}
