/*
 * Pairs an NTUserPrincipal built from the domain and user name with the password, and returns both
 * through the Credentials getters.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.sdk.local.api.cc.Credentials;

import java.security.Principal;

import org.apache.http.auth.NTUserPrincipal;

/**
 * Windows域账户：域\用户名及密码。工作站不保留：HttpClient的NTLM认证只接受它自己的NTCredentials类
 */
public class NTCredentials extends Credentials {

	private final NTUserPrincipal principal;

	private final String password;

	public NTCredentials(String userName, String password, String workstation, String domain) {
		// NTUserPrincipal takes the domain first, the reverse of this constructor's
		// userName-then-domain order.
		this.principal = new NTUserPrincipal(domain, userName);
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
