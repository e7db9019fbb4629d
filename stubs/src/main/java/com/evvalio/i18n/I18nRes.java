/*
 * Stand-in for the platform's i18n resources, which is not in this repository. The resources of an
 * app are the files i18n/*.xml of its folder (<locale-config><lang><item key=""><cn>..</cn>
 * <en>..</en></item></lang></locale-config>), read on first use of the app and again by
 * loadResource. A value missing from an app is looked up in "_bpm.platform"; a key found nowhere
 * is its own value.
 */
package com.evvalio.i18n;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import com.evvalio.apps.lifecycle.api.AppsAPIManager;
import com.evvalio.apps.resource.AppContext;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.exception.AWSDataAccessException;

public class I18nRes {

	/** app id -> file name -> key -> language -> value */
	private static final Map<String, Map<String, Map<String, Map<String, String>>>> RES = new HashMap<String, Map<String, Map<String, Map<String, String>>>>();

	public static String findValue(String appId, String key) {
		return findValue(appId, AWSPortalConf.getDefaultLanguage(), key);
	}

	public static String findValue(String appId, String lang, String key) {
		String value = findValues(appId, key).get(lang);
		if (value == null && !"_bpm.platform".equals(appId)) {
			value = findValues("_bpm.platform", key).get(lang);
		}
		return value == null ? key : value;
	}

	/** The values of a key by language; empty when the app has no such key. */
	public static Map<String, String> findValues(String appId, String key) {
		Map<String, String> values = getResourceMapByApp(appId).get(key);
		return values == null ? new LinkedHashMap<String, String>() : values;
	}

	/** The resources of an app: key -> language -> value. */
	public static synchronized Map<String, Map<String, String>> getResourceMapByApp(String appId) {
		Map<String, Map<String, String>> all = new LinkedHashMap<String, Map<String, String>>();
		for (Map<String, Map<String, String>> fileRes : files(appId).values()) {
			all.putAll(fileRes);
		}
		return all;
	}

	/**
	 * Reads one resource file of an app in place of what was read from it before. The two flags
	 * (the platform's checks and console report) do not change what is read.
	 */
	public static synchronized void loadResource(AppContext app, File file, boolean check, boolean report) {
		files(app.getId()).put(file.getName(), read(file));
	}

	private static Map<String, Map<String, Map<String, String>>> files(String appId) {
		Map<String, Map<String, Map<String, String>>> files = RES.get(appId);
		if (files == null) {
			files = new LinkedHashMap<String, Map<String, Map<String, String>>>();
			RES.put(appId, files);
			AppContext app = AppsAPIManager.getInstance().getAppContext(appId);
			File[] list = app == null ? null : new File(app.getPath(), "i18n").listFiles((d, name) -> name.toLowerCase().endsWith(".xml"));
			for (int i = 0; list != null && i < list.length; i++) {
				files.put(list[i].getName(), read(list[i]));
			}
		}
		return files;
	}

	private static Map<String, Map<String, String>> read(File file) {
		Map<String, Map<String, String>> res = new LinkedHashMap<String, Map<String, String>>();
		try {
			for (Element lang : new SAXReader().read(file).getRootElement().elements("lang")) {
				for (Element item : lang.elements("item")) {
					Map<String, String> values = new LinkedHashMap<String, String>();
					for (Element value : item.elements()) {
						values.put(value.getName(), value.getText());
					}
					res.put(item.attributeValue("key"), values);
				}
			}
		} catch (DocumentException e) {
			throw new AWSDataAccessException("I18N文件无法读取：" + file.getName(), e);
		}
		return res;
	}
}
