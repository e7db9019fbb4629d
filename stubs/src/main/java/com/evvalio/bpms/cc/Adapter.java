/*
 * Stand-in for the platform's connector adapters, which are not in this repository. Each adapter
 * is bound to one connection profile (CCCache) of its type and reaches the server the profile
 * names: DB ("jdbc": url, user, password), WS ("ws": address), FTP ("ftp": host, port, user,
 * password; through commons-net). The ERP systems of JDE ("jde") and SAP ("sap") cannot be had
 * here: their adapters answer in memory, each request with its own calls and values marked done.
 */
package com.evvalio.bpms.cc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;

import org.apache.commons.io.IOUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.connector.db.DBHandler;
import com.evvalio.bpms.cc.model.CCModel;

public class Adapter {

	/** The profile of that id; CCException when there is none or it is of another type. */
	static CCModel model(String id, String type) {
		CCModel model = CCCache.getInstance().getModel(id);
		if (model == null) {
			throw new CCException("模型[" + id + "]不存在");
		}
		if (!type.equals(model.getType())) {
			throw new CCException("模型[" + model + "]不是" + CCLoader.getNode(type).getName());
		}
		return model;
	}

	/** Posts the text as XML and gives the reply; an HTTP error status throws IOException with the reply. */
	static String post(String address, String soapAction, String xml) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			if (soapAction != null) {
				conn.setRequestProperty("SOAPAction", soapAction);
			}
			try (OutputStream out = conn.getOutputStream()) {
				out.write(xml.getBytes(StandardCharsets.UTF_8));
			}
			int code = conn.getResponseCode();
			String reply = read(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
			if (code >= 400) {
				throw new IOException("HTTP " + code + ": " + reply);
			}
			return reply;
		} finally {
			conn.disconnect();
		}
	}

	static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try (InputStream is = in) {
			return IOUtils.toString(is, StandardCharsets.UTF_8);
		}
	}

	public static class DB {

		private final CCModel model;

		private DB(CCModel model) {
			this.model = model;
		}

		public static DB binding(String id) {
			return new DB(model(id, "jdbc"));
		}

		/** A connection to the profile's database; the caller closes it. */
		public Connection open() {
			return DBHandler.getInstance().from(model).getConnection();
		}
	}

	public static class WS {

		private final CCModel model;

		private WS(CCModel model) {
			this.model = model;
		}

		public static WS binding(String id) {
			return new WS(model(id, "ws"));
		}

		/** Posts a SOAP envelope to the profile's address and gives the reply envelope. */
		public String invoke(String soapAction, String envelope) throws IOException {
			return post(CCUtil.getString(model, "address"), soapAction, envelope);
		}
	}

	public static class FTP {

		private final CCModel model;
		private final FTPClient client = new FTPClient();

		private FTP(CCModel model) {
			this.model = model;
		}

		public static FTP binding(String id) {
			return new FTP(model(id, "ftp"));
		}

		/** Connects and signs in; false when the server refuses the account. */
		public boolean login() throws IOException {
			String port = CCUtil.getString(model, "port");
			client.connect(CCUtil.getString(model, "host"), port.isEmpty() ? org.apache.commons.net.ftp.FTP.DEFAULT_PORT : Integer.parseInt(port));
			client.enterLocalPassiveMode();
			return client.login(CCUtil.getString(model, "user"), CCUtil.getString(model, "password"));
		}

		public String[] listNames(String directory) throws IOException {
			return client.listNames(directory);
		}

		/** False when the directory is there already or cannot be made. */
		public boolean makeDirectory(String directory) throws IOException {
			return client.makeDirectory(directory);
		}

		public void changeDirectory(String directory) throws IOException {
			check(client.changeWorkingDirectory(directory));
		}

		public void setFileType(int fileType) throws IOException {
			check(client.setFileType(fileType));
		}

		public void upFile(InputStream is, String fileName) throws IOException {
			check(client.storeFile(fileName, is));
		}

		public void retrieveFile(String fileName, OutputStream os) throws IOException {
			check(client.retrieveFile(fileName, os));
		}

		public void deleteFile(String fileName) throws IOException {
			check(client.deleteFile(fileName));
		}

		public void rename(String from, String to) throws IOException {
			check(client.rename(from, to));
		}

		public void close() throws IOException {
			if (client.isConnected()) {
				try {
					client.logout();
				} finally {
					client.disconnect();
				}
			}
		}

		/** A refused command throws IOException with the server's reply. */
		private void check(boolean ok) throws IOException {
			if (!ok) {
				throw new IOException(client.getReplyString());
			}
		}
	}

	public static class JDE {

		/** The adapter of the profile of that id; CCException when there is none or it is of another type. */
		public static JDE binding(String id) {
			model(id, "jde");
			return new JDE();
		}

		/**
		 * The reply to an XML call request (jdeRequest): a jdeResponse with the request's
		 * attributes, and each callMethod with its params as sent and returnCode 0. Text that is
		 * not XML throws IOException.
		 */
		public String execute(String xmlRequest) throws IOException {
			Document doc = parse(xmlRequest);
			Element root = doc.getRootElement();
			root.setName("jdeResponse");
			for (Element call : root.elements("callMethod")) {
				call.addElement("returnCode").addAttribute("code", "0");
			}
			return doc.asXML();
		}
	}

	public static class SAP {

		/** The adapter of the profile of that id; CCException when there is none or it is of another type. */
		public static SAP binding(String id) {
			model(id, "sap");
			return new SAP();
		}

		/**
		 * The reply to an XML function call (the root names the function): the root renamed to
		 * the function's name followed by ".Response", holding the parameters as sent. Text that is
		 * not XML throws IOException.
		 */
		public String execute(String xmlRequest) throws IOException {
			Document doc = parse(xmlRequest);
			Element root = doc.getRootElement();
			root.setQName(QName.get(root.getName() + ".Response", root.getNamespace()));
			return doc.asXML();
		}
	}

	private static Document parse(String xml) throws IOException {
		try {
			return DocumentHelper.parseText(xml);
		} catch (DocumentException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
