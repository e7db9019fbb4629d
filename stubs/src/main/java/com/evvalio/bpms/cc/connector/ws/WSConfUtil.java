/*
 * Stand-in for the platform's SOAP profile reader, which is not in this repository. It reads a
 * profile of type "ws": address, namespace, serviceName, portName, soapVersion ("1.2" for SOAP
 * 1.2, else 1.1), mtom, httpBasic with sysId and password.
 */
package com.evvalio.bpms.cc.connector.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.soap.SOAPBinding;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.model.CCModel;

public class WSConfUtil {

	private final CCModel ccModel;

	public WSConfUtil(CCModel ccModel) {
		this.ccModel = ccModel;
	}

	public CCModel getCcModel() {
		return ccModel;
	}

	/** The address as written; the caller works out its @-expressions. */
	public String getAddress() {
		return ccModel.getString("address");
	}

	public QName getServiceName() {
		return new QName(CCUtil.getString(ccModel, "namespace"), CCUtil.getString(ccModel, "serviceName"));
	}

	public QName getPort() {
		return new QName(CCUtil.getString(ccModel, "namespace"), CCUtil.getString(ccModel, "portName"));
	}

	public String getBindingId() {
		return "1.2".equals(CCUtil.getString(ccModel, "soapVersion")) ? SOAPBinding.SOAP12HTTP_BINDING : SOAPBinding.SOAP11HTTP_BINDING;
	}

	public boolean isMotm() {
		return Boolean.parseBoolean(CCUtil.getString(ccModel, "mtom"));
	}

	/**
	 * The WS-Security interceptors of the profile. The build holds no WS-Security module, so no
	 * profile here uses it: none.
	 */
	@SuppressWarnings("rawtypes")
	public List getInWSSec() {
		return new ArrayList();
	}

	/** See getInWSSec: none. */
	@SuppressWarnings("rawtypes")
	public List getOutWSSec() {
		return new ArrayList();
	}

	public boolean useHttpBasic() {
		return Boolean.parseBoolean(CCUtil.getString(ccModel, "httpBasic"));
	}

	public ClientSysId getClientSysId() {
		return new ClientSysId(CCUtil.getString(ccModel, "sysId"), CCUtil.getString(ccModel, "password"));
	}

	/** The account that the client system signs in with. */
	public static class ClientSysId {

		private final String sysId;
		private final String pass;

		ClientSysId(String sysId, String pass) {
			this.sysId = sysId;
			this.pass = pass;
		}

		public String getSysId() {
			return sysId;
		}

		public String getPass() {
			return pass;
		}
	}
}
