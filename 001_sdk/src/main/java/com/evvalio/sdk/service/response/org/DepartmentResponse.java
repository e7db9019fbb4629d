/*
 * JAXB root element wrapping one DepartmentModel as its data property, with no checks, null until
 * setData stores a value.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.DepartmentModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one department.
 */
@XmlRootElement
public class DepartmentResponse {
	private DepartmentModel data;

	public DepartmentModel getData() {
		return data;
	}

	public void setData(DepartmentModel data) {
		this.data = data;
	}
}
