/*
 * Stand-in for the platform's app manager, which is not in this repository. The installed apps
 * are the folders of the data folder's apps/, each with a manifest.xml: <app> holds one element
 * per AppContext field, <requires><require appId=""/></requires>, <depend appId="" versions=""/>
 * and <properties><property name="">value</property></properties>. On first use the apps are
 * copied to the work folder (AWSEngine.getWorkDir()), so that property and resource writes leave
 * the seed data as it is.
 */
package com.evvalio.apps.lifecycle.api;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.i18n.I18nDao;

public class AppsAPIManager {

	private static final AppsAPIManager INSTANCE = new AppsAPIManager();

	private Map<String, AppContext> apps;
	private final Map<String, Map<String, String>> properties = new LinkedHashMap<String, Map<String, String>>();

	public static AppsAPIManager getInstance() {
		return INSTANCE;
	}

	private synchronized Map<String, AppContext> apps() {
		if (apps == null) {
			apps = new LinkedHashMap<String, AppContext>();
			try {
				File dir = new File(AWSEngine.getWorkDir(), "apps");
				FileUtils.copyDirectory(new File(AWSEngine.getDataDir(), "apps"), dir);
				for (File appDir : dir.listFiles(File::isDirectory)) {
					load(new File(appDir, "manifest.xml"));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return apps;
	}

	private void load(File manifest) {
		Element root = read(manifest).getRootElement();
		JSONObject jo = new JSONObject();
		Map<String, String> props = new LinkedHashMap<String, String>();
		for (Element e : root.elements()) {
			if (e.getName().equals("properties")) {
				for (Element p : e.elements("property")) {
					props.put(p.attributeValue("name"), p.getText());
				}
			} else if (e.getName().equals("requires")) {
				JSONArray requires = new JSONArray();
				for (Element r : e.elements("require")) {
					requires.add(new JSONObject().fluentPut("appId", r.attributeValue("appId")));
				}
				jo.put("requires", requires);
			} else if (e.getName().equals("depend")) {
				jo.put("depend", new JSONObject().fluentPut("appId", e.attributeValue("appId")).fluentPut("versions", e.attributeValue("versions")));
			} else if (e.getName().equals("deploymentMenus")) {
				jo.put("deploymentMenus", JSON.parseObject(e.getTextTrim()));
			} else {
				jo.put(e.getName(), e.getTextTrim());
			}
		}
		AppContext app = jo.toJavaObject(AppContext.class);
		app.setPath(manifest.getParentFile().getAbsolutePath() + File.separator);
		apps.put(app.getId(), app);
		properties.put(app.getId(), props);
	}

	private static Document read(File file) {
		try {
			return new SAXReader().read(file);
		} catch (DocumentException e) {
			throw new AWSIllegalArgumentException("应用配置文件无法读取：" + file.getName() + "," + e.getMessage());
		}
	}

	/** The app, or null when no app has that id. */
	public AppContext getAppContext(String appId) {
		return apps().get(appId);
	}

	/** A property of an app, or "" when the app or the property is unknown. */
	public String getProperty(String appId, String name) {
		apps();
		Map<String, String> props = properties.get(appId);
		String value = props == null ? null : props.get(name);
		return value == null ? "" : value;
	}

	public boolean hasProperty(String appId, String name) {
		apps();
		Map<String, String> props = properties.get(appId);
		return props != null && props.containsKey(name);
	}

	/** A resource folder of an app, such as its i18n folder. */
	public String getResourceRealpath(String appId, String resource) {
		AppContext app = getAppContext(appId);
		if (app == null) {
			throw new AWSObjectNotFindException("应用不存在：" + appId);
		}
		return app.getPath() + resource;
	}

	public void savePropertyValue(File manifest, String name, String value) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		values.put(name, value);
		savePropertyValues(manifest, values);
	}

	/** Writes property values into a manifest; a property that the manifest does not declare is refused. */
	public synchronized void savePropertyValues(File manifest, Map<String, String> values) {
		Document doc = read(manifest);
		Map<String, Element> declared = new LinkedHashMap<String, Element>();
		Element props = doc.getRootElement().element("properties");
		for (Element p : props == null ? new java.util.ArrayList<Element>() : props.elements("property")) {
			declared.put(p.attributeValue("name"), p);
		}
		for (String name : values.keySet()) {
			if (!declared.containsKey(name)) {
				throw new AWSIllegalArgumentException("应用属性未定义：" + name);
			}
		}
		for (Map.Entry<String, String> kv : values.entrySet()) {
			declared.get(kv.getKey()).setText(kv.getValue() == null ? "" : kv.getValue());
		}
		String appId = doc.getRootElement().elementTextTrim("id");
		new I18nDao().saveXML(appId, manifest, doc);
		properties.get(appId).putAll(values);
	}
}
