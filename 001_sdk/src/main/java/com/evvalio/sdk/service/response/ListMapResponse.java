package com.evvalio.sdk.service.response;

import com.evvalio.sdk.adapter.ListMapAdapter;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Response of an API that answers with records, each a map of field names to values (BO query).
 */
@XmlRootElement
public class ListMapResponse {
	private List<Map<String, Object>> data;

	@XmlJavaTypeAdapter(ListMapAdapter.class)
	public List<Map<String, Object>> getData() {
		return data;
	}

	public void setData(List<Map<String, Object>> data) {
		this.data = data;
	}
}
