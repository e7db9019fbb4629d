/*
 * JAXB root element whose data is a list of CompanyModel; the list reference passed to setData is
 * kept and returned unchanged, null until set.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.CompanyModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of companies.
 */
@XmlRootElement
public class CompanysResponse {
	private List<CompanyModel> data;

	public List<CompanyModel> getData() {
		return data;
	}

	public void setData(List<CompanyModel> data) {
		this.data = data;
	}
}
