/*
 * JAXB root element whose data is a list of LanguageModel entries, stored by reference from
 * setData and null until it is called.
 */
package com.evvalio.sdk.service.response.platform;

import com.evvalio.sdk.service.model.LanguageModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the languages of the portal.
 */
@XmlRootElement
public class LangsGetResponse {
	private List<LanguageModel> data;

	public List<LanguageModel> getData() {
		return data;
	}

	public void setData(List<LanguageModel> data) {
		this.data = data;
	}
}
