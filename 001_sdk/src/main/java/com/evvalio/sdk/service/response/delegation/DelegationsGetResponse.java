/*
 * JAXB root element whose data is a list of DelegationModel; setData keeps the caller's list
 * itself, so later changes to that list show through.
 */
package com.evvalio.sdk.service.response.delegation;

import com.evvalio.sdk.service.model.DelegationModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of delegations.
 */
@XmlRootElement
public class DelegationsGetResponse {
	private List<DelegationModel> data;

	public List<DelegationModel> getData() {
		return data;
	}

	public void setData(List<DelegationModel> data) {
		this.data = data;
	}
}
