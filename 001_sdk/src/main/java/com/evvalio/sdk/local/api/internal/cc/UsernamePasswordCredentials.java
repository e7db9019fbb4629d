/*
 * Pairs a BasicUserPrincipal made from the user name with the password, and returns both unchanged
 * through the Credentials getters for callers that authenticate with a plain user name.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.sdk.local.api.cc.Credentials;

import java.security.Principal;

import org.apache.http.auth.BasicUserPrincipal;

/**
 * 用户名和密码（Basic认证）
 */
public class UsernamePasswordCredentials extends Credentials {

	private final BasicUserPrincipal principal;

	/**
	 * Kept apart from the principal, so getUserPrincipal never exposes it.
	 */
	private final String password;

	public UsernamePasswordCredentials(String userName, String password) {
		this.principal = new BasicUserPrincipal(userName);
		this.password = password;
	}

	@Override
	public Principal getUserPrincipal() {
		return principal;
	}

	@Override
	public String getPassword() {
		return password;
	}
}
