/*
 * Describes a chainable HTTP client. The header, query, body, form and multipart calls, plus the
 * timeout, charset, credential and HTTPS setters, return HttpAPI or HttpAPIImpl, so calls can be
 * chained. Both get and post take the URL and come in two forms: one returns the response as a
 * String, the other hands it to an HttpStreamHandler. Because it extends Closeable, callers can
 * release it with close or try-with-resources.
 */
package com.evvalio.sdk.local.api.cc;

import com.evvalio.sdk.local.api.HttpStreamHandler;
import com.evvalio.sdk.local.api.internal.cc.HttpAPIImpl;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

public interface HttpAPI extends Closeable {

	/** GET请求类型 */
	public final static String METHOD_GET = "GET";
	/** POST请求类型 */
	public final static String METHOD_POST = "POST";
	/** PUT请求类型 */
	public final static String METHOD_PUT = "PUT";
	/** DELETE请求类型 */
	public final static String METHOD_DELETE = "DELETE";
	/** HEAD请求类型 */
	public final static String METHOD_HEAD = "HEAD";
	/** TLS协议 */
	public final static String TLS = "TLS";
	/** SSL协议 */
	public final static String SSL = "SSL";

	/**
	 * HostnameVerifier,信任任何主机
	 */
	public final static int verifier_AllowAll = 1;
	/**
	 * HostnameVerifier,浏览器兼容模式
	 */
	public final static int verifier_BrowserCompat = 2;
	/**
	 * HostnameVerifier,标准模式
	 */
	public final static int verifier_Strict = 3;

	/**
	 * 设置http header
	 * 
	 * @param name
	 * @param value
	 */
	HttpAPI header(String name, String value);

	HttpAPI query(String name, String value);

	HttpAPI query(String[][] queryStringArray);

	HttpAPI body(InputStream body, ContentType contentType);

	HttpAPIImpl body(File body, ContentType contentType);

	HttpAPI bodyForm(String name, String value);

	HttpAPI bodyForm(String[][] nameValuePairArray);

	HttpAPIImpl multipart(String name, InputStream input, String fileName);

	HttpAPIImpl multipart(String name, String text);

	String get(String url) throws IOException;

	void get(final String url, final HttpStreamHandler handler)
			throws IOException;

	String post(String url) throws IOException;

	void post(final String url, final HttpStreamHandler handler)
			throws IOException;

	HttpAPI setReadTimeout(int time);

	HttpAPI setConnectTimeout(int timeout);

	HttpAPI setCharset(String charset);

	HttpAPI setCredentials(Credentials credentials);

	/**
	 * hostnameVerifier pairs with the verifier_ constants declared above (1 to 3), and protocol
	 * with the TLS and SSL constants; any Exception may be thrown.
	 */
	HttpAPI setHttpsContext(KeyStore keyStore, KeyStore trustStore,
			char[] keystorePassword, int hostnameVerifier, String protocol)
			throws Exception;

}
