/*
 * JAXB root element carrying one DelegationModel as data, with no checks; data reads null until
 * setData is called.
 */
package com.evvalio.sdk.service.response.delegation;

import com.evvalio.sdk.service.model.DelegationModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one delegation.
 */
@XmlRootElement
public class DelegationGetResponse {
	private DelegationModel data;

	public DelegationModel getData() {
		return data;
	}

	public void setData(DelegationModel data) {
		this.data = data;
	}
}
