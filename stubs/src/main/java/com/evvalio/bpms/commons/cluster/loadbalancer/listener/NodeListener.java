/*
 * Stand-in for the platform's node listener, which is not in this repository.
 */
package com.evvalio.bpms.commons.cluster.loadbalancer.listener;

import com.evvalio.bpms.commons.cluster.loadbalancer.ClusterAPI;
import com.evvalio.bpms.commons.cluster.loadbalancer.NodeModel;
import com.evvalio.bpms.server.AWSServerNodeInterface;

public class NodeListener {

	/** The node of this server. */
	public static AWSServerNodeInterface getNodeInfo() {
		return NodeModel.getByMember(ClusterAPI.getServerNodes()[0]);
	}
}
