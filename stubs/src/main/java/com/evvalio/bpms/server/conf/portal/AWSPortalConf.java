/*
 * Stand-in for the platform's portal configuration, which is not in this repository. The values
 * come from portal.properties in the data folder; languages is a list "name:title,..." and
 * defaultLanguage names one of them.
 */
package com.evvalio.bpms.server.conf.portal;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.evvalio.bpms.server.conf.server.AWSServerConf;

public class AWSPortalConf {

	private static Properties props;

	/** A setting of portal.properties, or "" when it is not set. */
	public static synchronized String getProperty(String key) {
		if (props == null) {
			props = AWSServerConf.load("portal.properties");
		}
		return props.getProperty(key, "").trim();
	}

	public static String getUrl() {
		return getProperty("url");
	}

	public static String getMobileUrl() {
		return getProperty("mobileUrl");
	}

	/** The portal's path. */
	public static String getLocation() {
		return getProperty("location");
	}

	public static String getDefaultLanguage() {
		return getProperty("defaultLanguage");
	}

	public static String getDefaultLanguageTitle() {
		for (LanguageModel lang : getLanguages()) {
			if (lang.isDefault()) {
				return lang.getTitle();
			}
		}
		return "";
	}

	public static List<LanguageModel> getLanguages() {
		List<LanguageModel> list = new ArrayList<LanguageModel>();
		for (String item : getProperty("languages").split(",")) {
			String[] nameTitle = item.trim().split(":", 2);
			list.add(new LanguageModel(nameTitle[0], nameTitle.length > 1 ? nameTitle[1] : nameTitle[0], nameTitle[0].equals(getDefaultLanguage())));
		}
		return list;
	}

	/** The organization fields a user must fill in. */
	public static String getRequiredUserInfo() {
		return getProperty("requiredUserInfo");
	}

	public static boolean isSecurityPwdChange() {
		return Boolean.parseBoolean(getProperty("security.pwdChange"));
	}

	public static boolean isSecurityPwdComplexity() {
		return Boolean.parseBoolean(getProperty("security.pwdComplexity"));
	}

	public static int getSecurityMinPwdLength() {
		return Integer.parseInt(getProperty("security.minPwdLength"));
	}

	public static int getSecurityMaxPwdLength() {
		return Integer.parseInt(getProperty("security.maxPwdLength"));
	}

	/** The password a new user gets. */
	public static String getSecurityPwdDefault() {
		return getProperty("security.pwdDefault");
	}
}
