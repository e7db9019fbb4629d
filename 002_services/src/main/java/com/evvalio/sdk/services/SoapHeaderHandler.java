/*
 * Adds an authentication header carrying the caller's profileUUID to each outgoing SOAP message
 * and lets inbound messages and faults pass unchanged. The id is fixed when the handler is built,
 * so one handler instance acts for one caller. getHeaders names the same header, which tells the
 * runtime that this handler understands it.
 */
package com.evvalio.sdk.services;

import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Puts the caller's profileUUID into the header {@link JWS#AWS_AUTH_HEADER} of every outgoing
 * SOAP message, so that the server knows who calls.
 */
public class SoapHeaderHandler implements SOAPHandler<SOAPMessageContext> {

	private final String profileUUID;

	public SoapHeaderHandler(String profileUUID) {
		this.profileUUID = profileUUID;
	}

	public boolean handleMessage(SOAPMessageContext context) {
		Boolean outbound = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
		// Inbound messages, and messages with no direction flag, are left alone.
		if (outbound != null && outbound.booleanValue()) {
			try {
				SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
				SOAPHeader header = envelope.getHeader();
				// Creates a header first when the envelope has none.
				if (header == null) {
					header = envelope.addHeader();
				}
				header.addHeaderElement(JWS.AWS_AUTH_HEADER).addTextNode(profileUUID);
				// saveChanges makes the edited envelope part of the message that is actually sent.
				context.getMessage().saveChanges();
			} catch (SOAPException e) {
				// Wrapped in an unchecked exception because handleMessage cannot declare
				// SOAPException.
				throw new WebServiceException(e);
			}
		}
		// Returning true lets the rest of the handler chain run.
		return true;
	}

	public boolean handleFault(SOAPMessageContext context) {
		return true;
	}

	public void close(MessageContext context) {
	}

	public Set<QName> getHeaders() {
		return Collections.singleton(JWS.AWS_AUTH_HEADER);
	}
}
