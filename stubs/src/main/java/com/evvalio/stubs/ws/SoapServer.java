/*
 * Stand-in for the platform's web services: the replacement SOAP server that JWS talks to. It
 * publishes one JAX-WS endpoint per service interface of 002_services on 127.0.0.1, at the
 * addresses that the *_Service classes name, over the in-memory state of one Store.
 */
package com.evvalio.stubs.ws;

import com.evvalio.sdk.services.JWS;
import com.sun.xml.ws.api.message.Header;
import com.sun.xml.ws.api.message.MessageHeaders;
import com.sun.xml.ws.developer.JAXWSProperties;
import com.sun.xml.ws.spi.ProviderImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.spi.Invoker;

import net.sf.json.JSONObject;

/**
 * Start with {@code start(port)} (main: port from the system property soap.port, default 8088);
 * each service's WSDL is at its address followed by ?wsdl.
 */
public class SoapServer {

	private final List<Endpoint> endpoints = new ArrayList<>();
	private Store store;

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("soap.port", 8088);
		new SoapServer().start(port);
		System.out.println("SOAP services at http://127.0.0.1:" + port + "/services/");
	}

	public void start(int port) throws Exception {
		store = new Store();
		publish(port, "ORGService", new ORGImpl(store));
		publish(port, "BOService", new BOImpl(store));
		publish(port, "IMService", new IMImpl(store));
		publish(port, "WorkflowService", new WorkflowImpl(store));
		publish(port, "WorkflowTaskService", new WorkflowTaskImpl(store));
		publish(port, "TaskWorklist", new TaskWorklistImpl(store));
		publish(port, "XBusService", new XBusImpl(store));
		publish(port, "MetaDataService", new MetaDataImpl(store));
		publish(port, "SecurityService", new SecurityImpl(store));
		publish(port, "SessionService", new SessionImpl(store));
		publish(port, "wsdk", new WSDKImpl());
	}

	public void stop() throws Exception {
		endpoints.forEach(Endpoint::stop);
		endpoints.clear();
		store.db.close();
	}

	/** What JWS.IM and JWS.Workflow.notifyMessageByMail have sent, oldest first. */
	public List<JSONObject> sent() {
		return store.outbox;
	}

	private void publish(int port, String path, Object service) {
		// The JAX-WS runtime that reads the header, whatever other provider the class path holds.
		Endpoint endpoint = new ProviderImpl().createEndpoint(null, service.getClass(),
				new Guard(service));
		endpoint.publish("http://127.0.0.1:" + port + "/services/" + path);
		endpoints.add(endpoint);
	}

	/**
	 * Runs each call on its service, one call at a time. A call without the profileUUID header
	 * (WSDK.available excepted) and a call that its service refuses (IllegalArgumentException)
	 * get the fault that the interface declares, with the reason as its message.
	 */
	private final class Guard extends Invoker {

		private final Object service;
		private WebServiceContext context;

		Guard(Object service) {
			this.service = service;
		}

		@Override
		public void inject(WebServiceContext context) {
			this.context = context;
		}

		@Override
		public Object invoke(Method m, Object... args)
				throws InvocationTargetException, IllegalAccessException {
			Throwable refused;
			synchronized (store) {
				MessageHeaders headers = (MessageHeaders) context.getMessageContext()
						.get(JAXWSProperties.INBOUND_HEADER_LIST_PROPERTY);
				Header auth = headers == null ? null : headers.get(JWS.AWS_AUTH_HEADER, true);
				if (service instanceof WSDKImpl
						|| auth != null && !auth.getStringContent().trim().isEmpty()) {
					try {
						return m.invoke(service, args);
					} catch (InvocationTargetException e) {
						if (!(e.getCause() instanceof IllegalArgumentException)) {
							throw e;
						}
						refused = e.getCause();
					}
				} else {
					refused = new IllegalArgumentException("call refused: no profileUUID in the SOAP header "
							+ JWS.AWS_AUTH_HEADER);
				}
			}
			throw new InvocationTargetException(fault(m, refused.getMessage()));
		}

		/** The interface's WSDKException_Exception, or a plain fault where it declares none. */
		private Exception fault(Method m, String message) {
			try {
				Class<?>[] declared = service.getClass().getInterfaces()[0]
						.getMethod(m.getName(), m.getParameterTypes()).getExceptionTypes();
				if (declared.length > 0) {
					Class<?> info = declared[0].getMethod("getFaultInfo").getReturnType();
					return (Exception) declared[0].getConstructor(String.class, info)
							.newInstance(message, info.getConstructor().newInstance());
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			return new WebServiceException(message);
		}
	}
}
