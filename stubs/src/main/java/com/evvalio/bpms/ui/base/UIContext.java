/*
 * Stand-in for the platform's UI component context, which is not in this repository: the form
 * being shown and the BO field that a component displays.
 */
package com.evvalio.bpms.ui.base;

import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.form.engine.FormEngineContext;

public class UIContext {

	private final FormEngineContext formEngineContext;
	private final BOItemModel boItemModel;

	public UIContext(FormEngineContext formEngineContext, BOItemModel boItemModel) {
		this.formEngineContext = formEngineContext;
		this.boItemModel = boItemModel;
	}

	public FormEngineContext getFormEngineContext() {
		return formEngineContext;
	}

	public BOItemModel getBoItemModel() {
		return boItemModel;
	}
}
