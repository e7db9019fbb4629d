/*
 * JAXB root element whose data is a list of ServerNode entries; getData returns the list setData
 * stored, or null before that.
 */
package com.evvalio.sdk.service.response.platform;

import com.evvalio.sdk.service.model.ServerNode;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with the nodes of the server cluster.
 */
@XmlRootElement
public class ServerNodesGetResponse {
	private List<ServerNode> data;

	public List<ServerNode> getData() {
		return data;
	}

	public void setData(List<ServerNode> data) {
		this.data = data;
	}
}
