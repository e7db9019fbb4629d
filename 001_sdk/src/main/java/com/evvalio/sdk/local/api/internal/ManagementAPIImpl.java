/*
 * Reports cluster server nodes and tracked threads to management callers. Each listed cluster
 * member's NodeModel is wrapped in a ServerNodeImpl, which exposes the model's id as the name,
 * plus its port.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.cluster.loadbalancer.ClusterAPI;
import com.evvalio.bpms.commons.cluster.loadbalancer.NodeModel;
import com.evvalio.bpms.server.monitor.ThreadMonit;
import com.evvalio.bpms.server.monitor.ThreadMonitModel;
import com.evvalio.sdk.local.api.ManagementAPI;

import java.util.ArrayList;
import java.util.List;

import org.apache.catalina.tribes.Member;

public class ManagementAPIImpl implements ManagementAPI {
	
	public class ServerNodeImpl implements ServerNode{
		private static final long serialVersionUID = 1L;
		private NodeModel model;

		private ServerNodeImpl(Member member) {
			// The NodeModel is resolved once, when the node is built, and later calls read that
			// stored model.
			this.model = NodeModel.getByMember(member);
		}

		@Override
		public String getName() {
			return model.getId();
		}

		@Override
		public int getPort() {
			return model.getPort();
		}
		
	}

	@Override
	public List<ServerNode> getServerNodes() {
		Member[] members = ClusterAPI.getServerNodes();
		List<ServerNode> list = new ArrayList<ServerNode>();
		// A null member array gives an empty list.
		if (members != null) {
			for (int i = 0; i < members.length; i++) {
				NodeModel nm = NodeModel.getByMember(members[i]);
				// only nodes in status 0 are listed
				if (nm.getStatus() == 0) {
					list.add(new ServerNodeImpl(members[i]));
				}
			}
			return list;
		}
		return list;
	}
	
	@Override
	public List<ThreadMonitModel> getTrackThread(){
		// The tracked runs are copied into a new list, so changes to the returned list do not
		// touch ThreadMonit's collection.
		return new ArrayList<ThreadMonitModel>(ThreadMonit.getRuns());
	}
}
