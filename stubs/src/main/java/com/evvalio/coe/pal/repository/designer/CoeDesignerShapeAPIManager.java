/*
 * Stand-in for the platform's diagram shape manager, which is not in this repository: the shapes
 * of pal.json (section shapes: fileId, shapeId, shapeName, shapeType, shapeDesc and labels).
 */
package com.evvalio.coe.pal.repository.designer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.evvalio.coe.pal.PALData;

public class CoeDesignerShapeAPIManager {

	private static final CoeDesignerShapeAPIManager INSTANCE = new CoeDesignerShapeAPIManager();

	public static CoeDesignerShapeAPIManager getInstance() {
		return INSTANCE;
	}

	/** The shapes that meet the conditions: shapeName and shapeDesc as parts of the text, the others as equal. */
	public List<JSONObject> getShapeList(Map<String, String> conditions) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject shape : PALData.section("shapes", JSONObject.class)) {
			boolean match = true;
			for (Map.Entry<String, String> c : conditions.entrySet()) {
				String v = shape.getString(c.getKey());
				boolean like = c.getKey().equals("shapeName") || c.getKey().equals("shapeDesc");
				match &= v != null && (like ? v.contains(c.getValue()) : v.equals(c.getValue()));
			}
			if (match) {
				list.add(shape);
			}
		}
		return list;
	}
}
