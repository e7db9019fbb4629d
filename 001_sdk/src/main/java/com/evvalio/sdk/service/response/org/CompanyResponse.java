/*
 * JAXB root element holding one CompanyModel in data; the getter returns the stored object, null
 * before setData.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.CompanyModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one company.
 */
@XmlRootElement
public class CompanyResponse {
	private CompanyModel data;

	public CompanyModel getData() {
		return data;
	}

	public void setData(CompanyModel data) {
		this.data = data;
	}
}
