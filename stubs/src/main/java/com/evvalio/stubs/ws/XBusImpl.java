/*
 * Stand-in for the platform's web services: the XBus service of the replacement SOAP server.
 * The XBus files are in the models; execute fills the file's template with the variables given.
 */
package com.evvalio.stubs.ws;

import static com.evvalio.stubs.ws.Store.named;
import static com.evvalio.stubs.ws.Store.require;

import com.evvalio.sdk.services.level0.xbus.XBus;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;

import net.sf.json.JSONObject;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.xbus.XBus", serviceName = "XBus",
		portName = "XBusPort", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class XBusImpl implements XBus {

	private final Store store;

	XBusImpl(Store store) {
		this.store = store;
	}

	private JSONObject xmt(String xmtfile) {
		return named(store.models.getJSONArray("xmt"), "xmtfile", xmtfile, "XBus file");
	}

	public List<String> getXmtFileList() {
		List<String> files = new ArrayList<>();
		for (Object xmt : store.models.getJSONArray("xmt")) {
			files.add(((JSONObject) xmt).getString("xmtfile"));
		}
		return files;
	}

	/** The file's description and variables, without its template. */
	public String getAllVariables(String xmtfile) {
		JSONObject description = JSONObject.fromObject(xmt(xmtfile));
		description.remove("template");
		return description.toString();
	}

	/** params is a JSON object of variable values; a not-null variable must have one. */
	public String execute(String xmtfile, String params) {
		JSONObject xmt = xmt(xmtfile);
		JSONObject values = JSONObject.fromObject(params);
		String result = xmt.getString("template");
		for (Object o : xmt.getJSONArray("variables")) {
			String id = ((JSONObject) o).getString("id");
			require(!((JSONObject) o).optBoolean("not-null") || !values.optString(id).isEmpty(),
					"variable " + id + " of " + xmtfile + " has no value");
			result = result.replace("${" + id + "}", values.optString(id));
		}
		return result;
	}
}
