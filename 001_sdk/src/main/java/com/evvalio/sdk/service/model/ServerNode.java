package com.evvalio.sdk.service.model;

/**
 * Service-side node of the server cluster, copied by ModelUtil.
 */
public class ServerNode {
	private String name;
	private int port;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
