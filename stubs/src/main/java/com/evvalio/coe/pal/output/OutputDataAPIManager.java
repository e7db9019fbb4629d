/*
 * Stand-in for the platform's process asset output manager, which is not in this repository: the
 * shapes and shape relations of pal.json (sections shapes and relations). A list of file ids is
 * comma separated; an empty one limits nothing.
 */
package com.evvalio.coe.pal.output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.coe.pal.PALData;
import com.evvalio.coe.pal.repository.designer.relation.model.DesignerShapeRelationModel;

public class OutputDataAPIManager {

	/** The shapes of a file. */
	public static List<Map<String, Object>> getFileElements(String repositoryId) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (JSONObject shape : PALData.section("shapes", JSONObject.class)) {
			if (shape.getString("fileId").equals(repositoryId)) {
				list.add(shape);
			}
		}
		return list;
	}

	/** The relations from a shape of a file to shapes of the given files. */
	public static List<DesignerShapeRelationModel> getRelationInfoByShapeId(String fileId, String shapeId, String relationFileIds) {
		List<DesignerShapeRelationModel> list = new ArrayList<DesignerShapeRelationModel>();
		for (DesignerShapeRelationModel r : PALData.section("relations", DesignerShapeRelationModel.class)) {
			if (r.getFileId().equals(fileId) && r.getShapeId().equals(shapeId) && in(r.getRelationFileId(), relationFileIds)) {
				list.add(r);
			}
		}
		return list;
	}

	/** The relations of shapes of the given files to a shape of a file. */
	public static List<DesignerShapeRelationModel> getRelationInfoByRelationShapeId(String relationFileId, String relationShapeId, String fileIds) {
		List<DesignerShapeRelationModel> list = new ArrayList<DesignerShapeRelationModel>();
		for (DesignerShapeRelationModel r : PALData.section("relations", DesignerShapeRelationModel.class)) {
			if (r.getRelationFileId().equals(relationFileId) && r.getRelationShapeId().equals(relationShapeId) && in(r.getFileId(), fileIds)) {
				list.add(r);
			}
		}
		return list;
	}

	private static boolean in(String id, String ids) {
		return UtilString.isEmpty(ids) || Arrays.asList(ids.split("\\s*,\\s*")).contains(id);
	}
}
