package com.evvalio.sdk.service.response.portal;

import com.evvalio.sdk.service.model.SessionModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the login log of a user.
 */
@XmlRootElement
public class SessionsGetResponse {
	private List<SessionModel> data;

	public List<SessionModel> getData() {
		return data;
	}

	public void setData(List<SessionModel> data) {
		this.data = data;
	}
}
