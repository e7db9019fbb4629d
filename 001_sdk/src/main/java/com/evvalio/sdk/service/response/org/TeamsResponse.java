/*
 * JAXB root element whose data is a list of TeamModel beans, stored by reference and null until
 * setData is called.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.TeamModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with a list of teams.
 */
@XmlRootElement
public class TeamsResponse {
	private List<TeamModel> data;

	public List<TeamModel> getData() {
		return data;
	}

	public void setData(List<TeamModel> data) {
		this.data = data;
	}
}
