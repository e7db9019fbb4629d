package com.evvalio.sdk.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Lets JAXB write and read a List&lt;Map&lt;String, Object&gt;&gt; (several BO records) as a list of
 * rows, each row written as MapAdapter writes one map.
 */
public class ListMapAdapter extends XmlAdapter<ListMapAdapter.Rows, List<Map<String, Object>>> {

	private final MapAdapter mapAdapter = new MapAdapter();

	@Override
	public List<Map<String, Object>> unmarshal(Rows v) throws Exception {
		if (v == null) {
			return null;
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (MapAdapter.Entries row : v.row) {
			list.add(mapAdapter.unmarshal(row));
		}
		return list;
	}

	@Override
	public Rows marshal(List<Map<String, Object>> v) throws Exception {
		if (v == null) {
			return null;
		}
		Rows rows = new Rows();
		for (Map<String, Object> m : v) {
			rows.row.add(mapAdapter.marshal(m));
		}
		return rows;
	}

	/**
	 * The XML form of a list of maps.
	 */
	public static class Rows {
		public List<MapAdapter.Entries> row = new ArrayList<MapAdapter.Entries>();
	}
}
