/*
 * JAXB root element whose data property holds FormFileModel entries; the setter keeps the given
 * list reference, and data is null until set.
 */
package com.evvalio.sdk.service.response.bo;

import com.evvalio.sdk.service.model.FormFileModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the files of a BO field.
 */
@XmlRootElement
public class FormFilesInfoResponse {
	private List<FormFileModel> data;

	public List<FormFileModel> getData() {
		return data;
	}

	public void setData(List<FormFileModel> data) {
		this.data = data;
	}
}
