/*
 * JAXB root element wrapping a single AppContext in its data property; data stays null until
 * setData runs.
 */
package com.evvalio.sdk.service.response.app;

import com.evvalio.sdk.service.model.AppContext;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one app context.
 */
@XmlRootElement
public class AppGetResponse {
	private AppContext data;

	public AppContext getData() {
		return data;
	}

	public void setData(AppContext data) {
		this.data = data;
	}
}
