/*
 * JAXB root element whose data is a plain list of id texts, kept as given and null until set.
 */
package com.evvalio.sdk.service.response.org;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the ids of companies.
 */
@XmlRootElement
public class CompanyIdsResponse {
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
