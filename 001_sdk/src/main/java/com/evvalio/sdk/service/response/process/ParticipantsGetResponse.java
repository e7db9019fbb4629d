package com.evvalio.sdk.service.response.process;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the accounts that took part in a process.
 */
@XmlRootElement
public class ParticipantsGetResponse {
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
