/*
 * Forwards an XML request string to the JDE adapter binding chosen by the id given at
 * construction, returning its reply.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.Adapter;
import com.evvalio.sdk.local.api.cc.JDEAPI;

public class JDEAPIImpl implements JDEAPI {

	private String id;

	public JDEAPIImpl(String id) {
		this.id = id;
	}

	@Override
	public String execute(String xmlRequest) throws Exception {
		return Adapter.JDE.binding(id).execute(xmlRequest);
	}
}
