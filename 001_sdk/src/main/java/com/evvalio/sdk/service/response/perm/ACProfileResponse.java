package com.evvalio.sdk.service.response.perm;

import com.evvalio.sdk.service.model.ACPluginProfile;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the profile of an access-control resource type.
 */
@XmlRootElement
public class ACProfileResponse {
	private ACPluginProfile data;

	public ACPluginProfile getData() {
		return data;
	}

	public void setData(ACPluginProfile data) {
		this.data = data;
	}
}
