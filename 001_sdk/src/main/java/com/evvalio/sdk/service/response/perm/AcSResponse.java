/*
 * JAXB root element whose data is a list of AccessControlModel entries; the setter stores the
 * caller's list reference, and data reads null until set.
 */
package com.evvalio.sdk.service.response.perm;

import com.evvalio.sdk.service.model.AccessControlModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of access-control entries.
 */
@XmlRootElement
public class AcSResponse {
	private List<AccessControlModel> data;

	public List<AccessControlModel> getData() {
		return data;
	}

	public void setData(List<AccessControlModel> data) {
		this.data = data;
	}
}
