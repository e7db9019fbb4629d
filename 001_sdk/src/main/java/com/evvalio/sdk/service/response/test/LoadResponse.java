package com.evvalio.sdk.service.response.test;

import com.evvalio.sdk.service.model.LoadTestModel;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response of the load test API: the model it was given.
 */
@XmlRootElement
public class LoadResponse {
	private LoadTestModel model;

	public LoadTestModel getModel() {
		return model;
	}

	public void setModel(LoadTestModel model) {
		this.model = model;
	}
}
