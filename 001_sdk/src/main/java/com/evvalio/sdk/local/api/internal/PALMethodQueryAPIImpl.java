/*
 * Gives read access to PAL method definitions. Each call fetches the PALMethodManager singleton,
 * forwards its argument unchanged and returns the manager's result as is, so lookup by id, lookup
 * by method and the full list all come from one source.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.coe.pal.method.PALMethodManager;
import com.evvalio.coe.pal.method.model.PALMethodModel;
import com.evvalio.sdk.local.api.PALMethodQueryAPI;

import java.util.List;

public final class PALMethodQueryAPIImpl implements PALMethodQueryAPI {

	@Override
	public PALMethodModel getPALMethodModelById(String methodId) {
		return PALMethodManager.getInstance().getPALMethodModelById(methodId);
	}

	@Override
	public List<PALMethodModel> getPALMethodModelListByMethod(String method) {
		return PALMethodManager.getInstance().getPALMethodModelListByMethod(method);
	}

	@Override
	public List<String> list() {
		return PALMethodManager.getInstance().list();
	}

}
