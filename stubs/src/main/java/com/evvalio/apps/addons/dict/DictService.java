/*
 * Stand-in for the platform's dictionary app, which is not in this repository. A dictionary is the
 * file dicts/<dictKey>.json of this app's folder: a JSON array of items whose fields are the
 * upper-case names of DictAPI (ITEMNO, CNNAME, ...).
 */
package com.evvalio.apps.addons.dict;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.UtilString;

public class DictService {

	/**
	 * The items of dictKey whose fields equal every condition of filter (a JSON array of {filter,
	 * filterValue, filterCondition}, where DictAPIImpl sends only "="), as data.items.
	 */
	public static ResponseObject queryKVData(AppContext source, Map<String, Object> params) {
		String dictKey = (String) params.get("dictKey");
		File file = new File(AppsAPIManager.getInstance().getResourceRealpath("com.evvalio.apps.dict", "dicts"), dictKey + ".json");
		if (!file.isFile()) {
			return ResponseObject.newErrResponse("数据字典不存在：" + dictKey);
		}
		JSONArray items;
		try {
			items = JSON.parseArray(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String filter = (String) params.get("filter");
		if (!UtilString.isEmpty(filter)) {
			for (Object o : JSON.parseArray(filter)) {
				JSONObject cond = (JSONObject) o;
				String field = cond.getString("filter").toUpperCase();
				String value = cond.getString("filterValue");
				items.removeIf(item -> !value.equals(((JSONObject) item).getString(field)));
			}
		}
		return ResponseObject.newOkResponse().put("items", items);
	}
}
