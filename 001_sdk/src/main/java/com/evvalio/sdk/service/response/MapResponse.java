package com.evvalio.sdk.service.response;

import com.evvalio.sdk.adapter.MapAdapter;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Response of an API that answers with named values (process variables, the result of a task
 * completion, the online state of several users). Any map keyed by text is taken as it is.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class MapResponse {
	@XmlJavaTypeAdapter(MapAdapter.class)
	private Map<String, Object> data;

	public Map<String, Object> getData() {
		return data;
	}

	@SuppressWarnings("unchecked")
	public void setData(Map<String, ?> data) {
		this.data = (Map<String, Object>) data;
	}
}
