/*
 * Implements a fluent HTTP client on Apache HttpClient that keeps its request in fields. Callers
 * stage headers, query pairs, form pairs, a raw body or multipart parts on the instance, then call
 * get or post, which route through execute. execute builds the request from the staged parts,
 * clears them, creates a one-shot client with its own connection manager and SSL socket factory,
 * and passes the response to handlerResponse. A status of 300 or more becomes an
 * HttpResponseException. Otherwise a StringExtractor returns the body text or a StreamExtractor
 * hands the stream to the caller's handler. Staging and sending are not synchronized, so one
 * instance serves one request at a time.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.HttpStreamHandler;
import com.evvalio.sdk.local.api.cc.ContentType;
import com.evvalio.sdk.local.api.cc.Credentials;
import com.evvalio.sdk.local.api.cc.HttpAPI;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpAPIImpl implements HttpAPI {
	/**
	 * Turns a successful response entity into the value that execute returns; it runs before
	 * handlerResponse consumes the entity.
	 */
	private interface ResponseHandler<T> {
		T extractor(HttpEntity entity) throws IOException;
	}

	private class StreamExtractor implements ResponseHandler<Void> {
		private HttpStreamHandler httpStreamHandler;

		public StreamExtractor(HttpStreamHandler httpStreamHandler) {
			this.httpStreamHandler = httpStreamHandler;
		}

		@Override
		public Void extractor(HttpEntity entity) throws IOException {
			// The stream is only usable inside this call, because handlerResponse consumes the
			// entity right afterwards; the length is negative when the server sent none.
			httpStreamHandler.handler(entity.getContent(), entity.getContentLength());
			return null;
		}
	}

	private class StringExtractor implements ResponseHandler<String> {
		@Override
		public String extractor(HttpEntity entity) throws IOException {
			// Reads the charset field at extraction time and uses it only when the response
			// declares no charset of its own.
			return EntityUtils.toString(entity, charset);
		}
	}

	/**
	 * Staged request parts: header, query and body are cleared by reset on each execute, while
	 * entity and mul are cleared when handlerBody attaches them to a POST.
	 */
	private Map<String, String> header = new HashMap<>();
	private List<BasicNameValuePair> query = new ArrayList<>();
	private List<BasicNameValuePair> body = new ArrayList<>();
	private MultipartEntityBuilder mul = null;
	private HttpEntity entity = null;
	/**
	 * Timeouts live in this builder and persist across calls, unlike the staged request parts.
	 */
	private RequestConfig.Builder configBuilder = RequestConfig.custom();
	private String charset = "UTF-8";
	private Credentials credentials = null;
	/**
	 * Used for HTTPS connections; only setHttpsContext codes 1 to 3 change it.
	 */
	private X509HostnameVerifier hostnameVerifier = SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
	private SSLContext sslContext = null;
	/**
	 * Shared by all instances and used whenever sslContext is null; it stays null if creation
	 * fails, after printing the stack trace.
	 */
	private static SSLContext def = null;
	/**
	 * Static, so when true every instance prints the URI and any POST entity instead of sending,
	 * and returns null.
	 */
	public static boolean debug = false;
	// Default context used when no HTTPS context is configured: the platform's default trust settings
	static {
		try {
			def = SSLContexts.createDefault();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public HttpAPIImpl() {
		// Milliseconds: 2 s to connect, 10 s to obtain a connection from the manager, and 60 s of
		// socket inactivity while reading.
		configBuilder.setConnectTimeout(2000);
		configBuilder.setConnectionRequestTimeout(10000);
		configBuilder.setSocketTimeout(60000);
	}

	@Override
	public HttpAPIImpl query(String name, String value) {
		// Duplicate names are kept, and pairs appear in the query string in the order they were
		// added.
		query.add(new BasicNameValuePair(name, value));
		return this;
	}

	@Override
	public HttpAPI query(String[][] queryParams) {
		if (queryParams != null) {
			for (int i = 0; i < queryParams.length; i++) {
				String[] queryParam = queryParams[i];
				// Rows that are null or not exactly two elements long are skipped silently.
				if (queryParam != null && queryParam.length == 2)
					query(queryParam[0], queryParam[1]);
			}
			return this;
		} else
			return this;
	}

	@Override
	public HttpAPIImpl header(String name, String value) {
		// Put replaces an earlier value for the same name, so each header name is sent once.
		header.put(name, value);
		return this;
	}

	public HttpAPIImpl body(byte[] bytes, ContentType contentType) {
		org.apache.http.entity.ContentType type = getContentType(contentType);
		// Replaces any earlier raw body; the bytes are sent with chunked transfer encoding.
		entity = new ByteArrayEntity(bytes, type);
		((AbstractHttpEntity) entity).setChunked(true);
		return this;
	}

	public HttpAPIImpl body(String text, ContentType contentType) {
		org.apache.http.entity.ContentType type = getContentType(contentType);
		// Not chunked, so the length of the encoded text is sent with the request.
		entity = new StringEntity(text, type);
		return this;
	}

	@Override
	public HttpAPIImpl body(InputStream instream, ContentType contentType) {
		org.apache.http.entity.ContentType type = getContentType(contentType);
		// A length of -1 marks the size as unknown, and chunked encoding lets it be sent without
		// one.
		entity = new InternalInputStreamEntity(instream, -1, type);
		((AbstractHttpEntity) entity).setChunked(true);
		return this;
	}

	@Override
	public HttpAPIImpl body(File file, ContentType contentType) {
		org.apache.http.entity.ContentType type = getContentType(contentType);
		entity = new InternalFileEntity(file, type);
		((InternalFileEntity) entity).setChunked(true);
		return this;
	}

	@Override
	public HttpAPIImpl bodyForm(String name, String value) {
		body.add(new BasicNameValuePair(name, value));
		return this;
	}

	@Override
	public HttpAPIImpl bodyForm(String[][] formParams) {
		if (formParams != null) {
			for (int i = 0; i < formParams.length; i++) {
				String[] formParam = formParams[i];
				// Each row is read as the name at index 0 and the value at index 1.
				bodyForm(formParam[0], formParam[1]);
			}
			return this;
		}
		return this;
	}

	@Override
	public HttpAPIImpl multipart(String name, InputStream is, String filename) {
		// Created lazily; once present it takes precedence over form pairs and raw body in
		// handlerBody.
		if (mul == null) {
			mul = MultipartEntityBuilder.create();
		}
		// Stream parts are always typed as DEFAULT_BINARY, whatever the filename.
		mul.addBinaryBody(name, is, org.apache.http.entity.ContentType.DEFAULT_BINARY, filename);
		return this;
	}

	@Override
	public HttpAPIImpl multipart(String name, String text) {
		return multipart(name, text, ContentType.TEXT_PLAIN);
	}

	public HttpAPIImpl multipart(String name, String text, ContentType ct) {
		if (mul == null) {
			mul = MultipartEntityBuilder.create();
		}
		// The part's MIME type and charset come from the SDK ContentType given.
		mul.addTextBody(name, text, org.apache.http.entity.ContentType.create(ct.getMimeType(), ct.getCharset()));
		return this;
	}

	@Override
	public HttpAPIImpl setCharset(String charset) {
		// Applies to query and form encoding, error bodies and string responses of later calls.
		this.charset = charset;
		return this;
	}

	@Override
	public HttpAPIImpl setReadTimeout(int timeout) {
		configBuilder.setSocketTimeout(timeout);
		return this;
	}

	@Override
	public HttpAPIImpl setConnectTimeout(int timeout) {
		configBuilder.setConnectTimeout(timeout);
		return this;
	}

	@Override
	public HttpAPI setHttpsContext(KeyStore truststore, KeyStore keystore, char[] keyPassword, int verifier, String protocol)
			throws Exception {
		SSLContextBuilder ssl = SSLContexts.custom();
		// "SSL" and "TLS" use the builder's shortcuts, and any other non-empty name is passed
		// through; an empty protocol keeps the builder default.
		if (!UtilString.isEmpty(protocol)) {
			if ("SSL".equals(protocol)) {
				ssl.useSSL();
			} else if ("TLS".equals(protocol)) {
				ssl.useTLS();
			} else {
				ssl.useProtocol(protocol);
			}
		}
		// Codes: 1 allows all hosts, 2 is browser compatible, 3 is strict; any other value keeps
		// the current verifier.
		if (verifier == 1) {
			this.hostnameVerifier = SSLConnectionSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER;
		} else if (verifier == 3) {
			this.hostnameVerifier = SSLConnectionSocketFactory.STRICT_HOSTNAME_VERIFIER;
		} else if (verifier == 2) {
			this.hostnameVerifier = SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
		}
		if (truststore != null) {
			ssl.loadTrustMaterial(truststore);
		}
		// Client keys are loaded only when both the keystore and its password are given.
		if (keystore != null && keyPassword != null) {
			ssl.loadKeyMaterial(keystore, keyPassword);
		}
		// For later calls on this instance, this context is used in place of the shared default.
		sslContext = ssl.build();
		return this;
	}

	@Override
	public String get(String uri) throws IOException {
		StringExtractor extractor = new StringExtractor();
		return (String) execute("GET", uri, extractor);
	}

	@Override
	public void get(String uri, HttpStreamHandler httpStreamHandler) throws IOException {
		StreamExtractor extractor = new StreamExtractor(httpStreamHandler);
		execute("GET", uri, extractor);
	}

	@Override
	public String post(String uri) throws IOException {
		StringExtractor extractor = new StringExtractor();
		return (String) execute("POST", uri, extractor);
	}

	@Override
	public void post(String uri, HttpStreamHandler httpStreamHandler) throws IOException {
		StreamExtractor extractor = new StreamExtractor(httpStreamHandler);
		execute("POST", uri, extractor);
	}

	/**
	 * The shown callers never pass queryParams, so handlerUri adds only the staged query pairs.
	 */
	private Object execute(String method, String uri, ResponseHandler<?> responseHandler, String[]... queryParams)
			throws IOException {
		HttpRequestBase request = null;
		if ("GET".equals(method)) {
			request = new HttpGet(handlerUri(uri, queryParams));
			handlerHeader(request);
		} else if ("POST".equals(method)) {
			request = new HttpPost(handlerUri(uri, queryParams));
			handlerHeader(request);
			handlerBody((HttpPost) request);
		}
		// Clears staged headers, query and form pairs once they are in the request, so the next
		// call starts without them; an attached raw or multipart body was already cleared by
		// handlerBody.
		reset();
		request.setConfig(configBuilder.build());
		HttpClientBuilder b = HttpClients.custom();
		if (credentials != null) {
			CredentialsProvider provider = new BasicCredentialsProvider();
			provider.setCredentials(AuthScope.ANY, credentials);
			b.setDefaultCredentialsProvider(provider);
		}
		// A new client and connection manager are built for each call, so no connection is reused
		// between calls.
		SSLConnectionSocketFactory factory = new SSLConnectionSocketFactory(sslContext == null ? def : sslContext, hostnameVerifier);
		RegistryBuilder<ConnectionSocketFactory> registryBuilder = RegistryBuilder.<ConnectionSocketFactory>create();
		registryBuilder.register("http", PlainConnectionSocketFactory.getSocketFactory());
		registryBuilder.register("https", factory);
		HttpClientConnectionManager connectionManager = new BasicHttpClientConnectionManager(registryBuilder.build());
		b.setConnectionManager(connectionManager);
		try {
			// Debug mode returns before sending, so even get returns null.
			if (debug) {
				System.out.println("\n.....................");
				System.out.println("uri: " + request.getURI());
				if ((request instanceof HttpPost) && ((HttpPost) request).getEntity() != null)
					((HttpPost) request).getEntity().writeTo(System.out);
				System.out.println("....................\n");
				return null;
			}
			HttpResponse httpResponse = b.build().execute(request);
			return handlerResponse(httpResponse, responseHandler);
		} finally {
			// Shutting the per-call manager down closes its connection; nothing stays open after
			// execute.
			request.releaseConnection();
			connectionManager.shutdown();
		}
	}

	private Object handlerResponse(HttpResponse response, ResponseHandler<?> responseHandler) throws IOException {
		HttpEntity httpEntity = null;
		try {
			httpEntity = response.getEntity();
			StatusLine statusLine = response.getStatusLine();
			int code = statusLine.getStatusCode();
			// Any status of 300 or above throws: a 404 with body "not found" gives code 404 and
			// that text, and a missing entity gives the text "null".
			if (code >= 300) {
				// 接口调用时有错误发生,404/400/500
				Object errorBody = httpEntity == null ? null : EntityUtils.toString(httpEntity, charset);
				throw new HttpResponseException(statusLine.getStatusCode(), String.valueOf(errorBody));
			}
			if (httpEntity == null) {
				return null;
			}
			return responseHandler.extractor(httpEntity);
		} finally {
			// Runs on both success and error, so the entity is drained before execute releases the
			// connection.
			EntityUtils.consumeQuietly(httpEntity);
		}
	}

	private void handlerHeader(HttpRequestBase base) {
		if (!isEmpty(header)) {
			for (Map.Entry<String, String> entry : header.entrySet()) {
				base.addHeader(entry.getKey(), entry.getValue());
			}
			return;
		}
	}

	private String handlerUri(String uri, String[]... queryParams) throws IOException {
		String t = uri;
		if (queryParams != null && queryParams.length > 0) {
			for (int i = 0; i < queryParams.length; i++) {
				query(queryParams[i][0], queryParams[i][1]);
			}
		}
		// A uri whose query is a=1, with staged pair b=2, ends in ?a=1&b=2; a uri with no query
		// gets ?b=2 appended. The uri is parsed only here, so a malformed one fails only when
		// query pairs exist.
		if (query != null && query.size() > 0) {
			String q = new URL(uri).getQuery();
			if (!UtilString.isEmpty(q)) {
				t += ("&" + format(query));
			} else {
				t += ("?" + format(query));
			}
		}
		return t;
	}

	private void handlerBody(HttpPost request) {
		// Form pairs overwrite any raw body, then a multipart builder overwrites both, so one body
		// is sent: multipart, else form, else raw.
		if (!UtilString.isEmpty(body)) {
			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(body, charset);
				this.entity = entity;
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
		}
		if (this.entity != null) {
			request.setEntity(this.entity);
			this.entity = null;
		}
		if (mul != null) {
			request.setEntity(mul.build());
			mul = null;
		}

	}

	private org.apache.http.entity.ContentType getContentType(ContentType contentType) {
		if (contentType == null)
			return null;
		else
			return org.apache.http.entity.ContentType.create(contentType.getMimeType(), contentType.getCharset());
	}

	private String format(final List<BasicNameValuePair> formParams) {
		return format(formParams, null);
	}

	private String format(final List<BasicNameValuePair> formParams, final Charset charset) {
		// A null charset argument, as in every shown call, falls back to the instance charset.
		String encoded = URLEncodedUtils.format(formParams, charset != null ? charset.name() : this.charset);
		return encoded;
	}

	private void reset() {
		body.clear();
		query.clear();
		header.clear();
	}

	private static boolean isEmpty(Map<?, ?> list) {
		return list == null || list.size() == 0;
	}

	@Override
	public HttpAPI setCredentials(Credentials credentials) {
		this.credentials = credentials;
		return this;
	}

	@Override
	public void close() {

	}
	
	public static void main(String[] args) throws IOException {
		// Stages three query pairs and prints the GET response text.
		HttpAPI api=SDK.getCCAPI().getHttpAPI();
		api.query("userid", "admin");
		api.query("pwd","1");
		api.query("cmd","CONSOLE_ADMIN_LOGIN");
		System.out.println(api.get("http://localhost:8088/portal/r/w"));
	}
}
