/*
 * JAXB root element whose data lists TeamMemberModel beans, each holding an id, team id and user
 * id; null until set.
 */
package com.evvalio.sdk.service.response.org;

import com.evvalio.sdk.service.model.TeamMemberModel;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the members of a team.
 */
@XmlRootElement
public class TeamMemsResponse {
	private List<TeamMemberModel> data;

	public List<TeamMemberModel> getData() {
		return data;
	}

	public void setData(List<TeamMemberModel> data) {
		this.data = data;
	}
}
