/*
 * Stand-in for the platform's web services: the IM service of the replacement SOAP server. No
 * mail, MSN or short-message server is reached from this machine: each message is recorded in
 * the store's outbox, which is what sending does here.
 */
package com.evvalio.stubs.ws;

import com.evvalio.sdk.services.level0.im.IM;

import javax.jws.WebService;

@WebService(endpointInterface = "com.evvalio.sdk.services.level0.im.IM", serviceName = "IM",
		portName = "IMPort", targetNamespace = "http://level0.services.sdk.evvalio.com/")
public class IMImpl implements IM {

	private final Store store;

	IMImpl(Store store) {
		this.store = store;
	}

	/** mailTo holds one or more addresses apart by , or ;. Returns the message id. */
	public int sendMail(String mailFrom, String mailTo, String subject, String content) {
		return store.send("mail", mailFrom, mailTo, subject, content);
	}

	public void sendMSNMessage(String liveId, String message) {
		store.send("msn", null, liveId, null, message);
	}

	/** Returns the message as recorded. */
	public String sendShortMessage(String senderUID, String mobileNo, String content) {
		store.user(senderUID);
		store.send("sms", senderUID, mobileNo, null, content);
		return store.outbox.get(store.outbox.size() - 1).toString();
	}
}
