/*
 * Stand-in for the platform's message pages, which is not in this repository: a small HTML page
 * with the title and the text, marked with the kind of message.
 */
package com.evvalio.bpms.commons.htmlframework;

import org.apache.commons.lang.StringEscapeUtils;

public class AlertWindow {

	public static String getOkMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "ok");
	}

	public static String getErrorMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "error");
	}

	public static String getWarningMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "warning");
	}

	public static String getInfoMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "info");
	}

	public static String getAuthorityMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "authority");
	}

	public static String getWaitMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "wait");
	}

	public static String getNoContentMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "nocontent");
	}

	public static String getNoSearchMessagePage(String title, String desc) {
		return getMessagePage(title, desc, "nosearch");
	}

	public static String getMessagePage(String title, String desc, String messageType) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><div class=\"message " + escape(messageType)
				+ "\"><h3>" + escape(title) + "</h3><p>" + escape(desc) + "</p></div></body></html>";
	}

	private static String escape(String s) {
		return s == null ? "" : StringEscapeUtils.escapeHtml(s);
	}
}
