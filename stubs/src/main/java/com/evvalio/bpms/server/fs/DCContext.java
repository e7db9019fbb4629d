/*
 * Stand-in for the platform's document center (DC) file context, which is not in this repository.
 * A file lives at <DC folder>/<app>/<repository>/<group>/<file value>/<file name>; the DC folder
 * is the setting evvalio.dc, by default dc in the engine's work folder of this run. A group value
 * that is a JSON object (the form file repositories pass one) files under its groupValue, else
 * under its formFileId. The session of the writing user is not needed on this machine.
 */
package com.evvalio.bpms.server.fs;

import java.io.File;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.bpms.server.UserContext;

public class DCContext {

	private final DCPluginProfile profile;
	private final String appId;
	private final String groupValue;
	private final String fileValue;
	private final String fileName;
	private DCMessage dcMessage;

	public DCContext(UserContext session, DCPluginProfile profile, String appId, String groupValue, String fileValue, String fileName) {
		this.profile = profile;
		this.appId = appId;
		this.groupValue = groupValue;
		this.fileValue = fileValue;
		this.fileName = fileName;
	}

	public static File getDCFolder() {
		String dir = System.getProperty("evvalio.dc");
		return dir != null ? new File(dir) : new File(AWSEngine.getWorkDir(), "dc");
	}

	/** The folder of the file, ending with a separator. */
	public String getPath() {
		String group = groupValue;
		if (group != null && group.trim().startsWith("{")) {
			JSONObject jo = JSON.parseObject(group);
			group = jo.containsKey("groupValue") ? jo.getString("groupValue") : jo.getString("formFileId");
		}
		File dir = getDCFolder();
		for (String part : new String[] { appId, getRepositoryName(), group, fileValue }) {
			if (part != null) {
				dir = new File(dir, part);
			}
		}
		return dir.getPath() + File.separator;
	}

	public File getFile() {
		return new File(getPath(), fileName);
	}

	public boolean existFile() {
		return getFile().isFile();
	}

	public String getRepositoryName() {
		return profile.getRepositoryName();
	}

	public String getAppId() {
		return appId;
	}

	public String getGroupValue() {
		return groupValue;
	}

	public String getFileValue() {
		return fileValue;
	}

	public String getFileName() {
		return fileName;
	}

	public DCMessage getDCMessage() {
		return dcMessage;
	}

	public void setDCMessage(DCMessage dcMessage) {
		this.dcMessage = dcMessage;
	}
}
