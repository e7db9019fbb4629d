package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.internal.cc.NTCredentials;
import com.evvalio.sdk.local.api.internal.cc.UsernamePasswordCredentials;

/**
 * Extends the HttpClient Credentials interface, so results of both factories below can be passed
 * to HttpAPI.setCredentials and to HttpClient alike.
 */
public abstract class Credentials implements org.apache.http.auth.Credentials {

	/**
	 * @param user
	 *            the username
	 * @param password
	 *            the password
	 */
	public static Credentials getBasic(String user,
			String password) {
		return new UsernamePasswordCredentials(user,password);
	}

	/**
	 * @param userName 用户名
	 * @param password 密码
	 * @param workstation 工作站
	 * @param domain 域
	 */
	public static Credentials getNTCredentials(String userName,String password,String workstation,String domain){
		return new NTCredentials(userName,password,workstation,domain);
	}

}
