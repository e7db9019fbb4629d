/*
 * Stand-in for the platform's web services: the MetaData service of the replacement SOAP server,
 * which answers from the process and BO models.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.named;

import com.evvalio.sdk.services.level1.metadata.MetaData;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.jws.WebService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level1.metadata.MetaData",
		serviceName = "MetaData", portName = "MetaDataPort",
		targetNamespace = "http://level1.services.sdk.evvalio.com/")
public class MetaDataImpl implements MetaData {

	private final Store store;

	MetaDataImpl(Store store) {
		this.store = store;
	}

	/** The categories of the process and BO models. */
	public String getBusinessCategoryList() {
		Set<Object> categories = new LinkedHashSet<>();
		for (Object model : store.select("processes", null, null, null)) {
			categories.add(((JSONObject) model).get("category"));
		}
		for (Object model : store.select("bos", null, null, null)) {
			categories.add(((JSONObject) model).get("category"));
		}
		return JSONArray.fromObject(categories).toString();
	}

	public String getProcessGroupList(String categoryName) {
		Set<Object> groups = new LinkedHashSet<>();
		for (Object model : store.select("processes", "category", categoryName, null)) {
			groups.add(((JSONObject) model).get("group"));
		}
		return JSONArray.fromObject(groups).toString();
	}

	public String getProcessList(String processGroupName) {
		return store.select("processes", "group", processGroupName, "activities").toString();
	}

	/** The activities without the BOs they use, which getProcessActivityBOList gives. */
	public String getProcessActivityList(String processUUID) {
		JSONArray activities = store.process(processUUID).getJSONArray("activities");
		JSONArray list = new JSONArray();
		for (Object activity : activities) {
			JSONObject copy = JSONObject.fromObject(activity);
			copy.remove("bos");
			list.add(copy);
		}
		return list.toString();
	}

	public String getProcessActivityBOList(String activityUUID) {
		for (Object process : store.models.getJSONArray("processes")) {
			for (Object activity : ((JSONObject) process).getJSONArray("activities")) {
				if (((JSONObject) activity).get("uuid").equals(activityUUID)) {
					return ((JSONObject) activity).getJSONArray("bos").toString();
				}
			}
		}
		throw new IllegalArgumentException("no activity " + activityUUID);
	}

	public String getBOList(String categoryName) {
		return store.select("bos", "category", categoryName, "fields").toString();
	}

	public String getBOMapList(String boName) {
		return named(store.models.getJSONArray("bos"), "name", boName, "BO").getJSONArray("fields").toString();
	}
}
