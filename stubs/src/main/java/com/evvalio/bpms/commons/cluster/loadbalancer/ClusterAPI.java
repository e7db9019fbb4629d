/*
 * Stand-in for the platform's cluster API, which is not in this repository. This machine runs one
 * server and no cluster: the only node is the local one.
 */
package com.evvalio.bpms.commons.cluster.loadbalancer;

import org.apache.catalina.tribes.Member;
import org.apache.catalina.tribes.group.Response;

public class ClusterAPI {

	/** A broadcast to the other nodes: there is none on this machine, so no answer comes back. */
	public static Response[] sendClusterOp(String[] op) {
		return new Response[0];
	}

	/** The members of the cluster: the local server alone. */
	public static Member[] getServerNodes() {
		return new Member[] { NodeModel.getLocalMember() };
	}
}
