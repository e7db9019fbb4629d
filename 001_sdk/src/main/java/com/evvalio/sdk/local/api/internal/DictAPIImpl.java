/*
 * Looks up dictionary data by calling the dictionary app's queryKVData service in the app context
 * of appId, always with the trimmed dictKey and a fixed lang value. queryValue returns every item
 * of a key, and queryValues re-parses that result as a net.sf.json array. The getValue overloads
 * all end in the five-argument form, which adds an equality filter and reads one field of the
 * first match.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.DictAPI;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;

public class DictAPIImpl implements DictAPI {

	@Override
	public JSONArray queryValues(String appId, String dictKey) {
		// A null from queryValue, meaning a failed response or a swallowed non-platform exception,
		// is passed on as null, not as an empty array.
		com.alibaba.fastjson.JSONArray items = queryValue(appId,dictKey);
		if(items == null)
			return null;
		// Round-trips through JSON text to turn the fastjson array into the net.sf.json type this
		// method declares.
		return JSONArray.fromObject(items.toJSONString());
	}
	
	@Override
	public com.alibaba.fastjson.JSONArray queryValue(String appId, String dictKey) {
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("dictKey", dictKey.trim());
		params.put("lang", "cn");
		try {
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext(appId), "aslp://com.evvalio.apps.dict/queryKVData", params);
			if(!ro.isOk())
				return null;
			return ro.toJSONObject().getJSONObject("data").getJSONArray("items");
		}catch(AWSException e) {
			// Platform exceptions go through APIErrorHander and are thrown. Any other failure,
			// such as a missing data object, gives null.
			throw APIErrorHander.causeThrowable(e);
		}catch(Exception e) {
			return null;
		}
	}

	@Override
	public String getValue(String appId, String dictKey, String itemNo) {
		return getValue(appId,dictKey,itemNo,"CNNAME");
	}

	@Override
	public String getValue(String appId, String dictKey, String itemNo, String fieldName) {
		return getValue(appId,dictKey,itemNo,null, fieldName);

	}
	
	@Override
	public String getValue(String appId, String dictKey, String keyValue, String keyFieldName, String fieldName) {
		
		// Empty fieldName and keyFieldName default here, so the shorter overloads match on ITEMNO
		// and return CNNAME.
		if (UtilString.isEmpty(fieldName)) {
			fieldName = "CNNAME";
		}

		if (UtilString.isEmpty(keyFieldName)) {
			keyFieldName = "ITEMNO";
		}

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("dictKey", dictKey.trim());
		params.put("lang", "cn");
		com.alibaba.fastjson.JSONArray filter = new com.alibaba.fastjson.JSONArray();
		Map<String,String> key = new HashMap<String,String>();
		key.put("filter", keyFieldName);
		key.put("filterValue", keyValue.trim());
		key.put("filterCondition", "=");
		filter.add(key);
		// Example: keyValue " 01 " with the default key gives a one-element array whose object
		// holds filter ITEMNO, filterValue "01" and filterCondition "=", sent as JSON text.
		params.put("filter", filter.toString());
		try {
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext(appId), "aslp://com.evvalio.apps.dict/queryKVData", params);
			String v = "";
			if(ro.isOk()) {
				com.alibaba.fastjson.JSONArray ja = ro.toJSONObject().getJSONObject("data").getJSONArray("items");
				// Only the first matching item is read. The field name is trimmed and upper-cased,
				// so "cnname " reads CNNAME.
				if(ja != null && !ja.isEmpty())
					v = ja.getJSONObject(0).getString(fieldName.trim().toUpperCase());
			}
			return v;
		}catch(AWSException e) {
			throw APIErrorHander.causeThrowable(e);
		}catch(Exception e) {
			// Unlike platform exceptions, other failures give an empty string. A non-OK response
			// or no match also gives "".
			return "";
		}
	}
}
