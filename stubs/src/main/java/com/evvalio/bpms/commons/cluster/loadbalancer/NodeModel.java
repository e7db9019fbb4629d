/*
 * Stand-in for the platform's cluster node model, which is not in this repository. The local
 * member (server.properties ip and port) is the node named by instanceName, running (status 0);
 * any other member is unknown here (status -1).
 */
package com.evvalio.bpms.commons.cluster.loadbalancer;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.catalina.tribes.Member;
import org.apache.catalina.tribes.membership.MemberImpl;

import com.evvalio.bpms.server.AWSServerNodeInterface;
import com.evvalio.bpms.server.conf.server.AWSServerConf;

public class NodeModel implements AWSServerNodeInterface {

	private static final long serialVersionUID = 1L;

	private static Member localMember;

	private final String id;
	private final int port;
	private final int status;

	private NodeModel(String id, int port, int status) {
		this.id = id;
		this.port = port;
		this.status = status;
	}

	static synchronized Member getLocalMember() {
		if (localMember == null) {
			try {
				localMember = new MemberImpl(AWSServerConf.getIp(), AWSServerConf.getPort(), 0);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return localMember;
	}

	public static NodeModel getByMember(Member member) {
		if (member.equals(getLocalMember())) {
			return new NodeModel(AWSServerConf.getInstanceName(), member.getPort(), 0);
		}
		return new NodeModel(member.getName(), member.getPort(), -1);
	}

	public String getId() {
		return id;
	}

	public int getPort() {
		return port;
	}

	public int getStatus() {
		return status;
	}
}
