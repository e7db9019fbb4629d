/*
 * JAXB request for createSession1, holding four strings, userId, pwd, lang and bip, marshalled in
 * that order by field access.
 */
package com.evvalio.sdk.services.level1.session;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userId", "pwd", "lang", "bip" })
@XmlRootElement(name = "createSession1")
public class CreateSession1 {

	// Any of these fields that is null is omitted from the XML rather than sent empty.
	protected String userId;
	protected String pwd;
	protected String lang;
	protected String bip;

	public String getUserId() {
		return this.userId;
	}

	// Setters store the value as given, with no trimming or checks.
	public void setUserId(String value) {
		this.userId = value;
	}

	public String getPwd() {
		return this.pwd;
	}

	public void setPwd(String value) {
		this.pwd = value;
	}

	public String getLang() {
		return this.lang;
	}

	public void setLang(String value) {
		this.lang = value;
	}

	public String getBip() {
		return this.bip;
	}

	public void setBip(String value) {
		this.bip = value;
	}
}
