/*
 * Read-only lookups of modeling method models, fetched singly by id or as lists by method.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.coe.pal.method.model.PALMethodModel;

import java.util.List;

/**
 * 建模方法查询API
 *
 */
public interface PALMethodQueryAPI {
	PALMethodModel getPALMethodModelById(String id);
	List<PALMethodModel> getPALMethodModelListByMethod(String method);
	/**
	 * Returns plain strings, not models.
	 */
	List<String> list();
}
