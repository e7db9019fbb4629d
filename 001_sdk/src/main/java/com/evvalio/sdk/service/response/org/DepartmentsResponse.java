/*
 * JAXB root element whose data is a list of DepartmentModel; the setter stores the given list
 * reference and the getter returns it.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.DepartmentModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of departments.
 */
@XmlRootElement
public class DepartmentsResponse {
	private List<DepartmentModel> data;

	public List<DepartmentModel> getData() {
		return data;
	}

	public void setData(List<DepartmentModel> data) {
		this.data = data;
	}
}
