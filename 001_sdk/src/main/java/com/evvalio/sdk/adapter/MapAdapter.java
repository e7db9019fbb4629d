package com.evvalio.sdk.adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Lets JAXB write and read a Map&lt;String, Object&gt; (process variables, a BO record) as a list of
 * key/value entries. The order of the entries is kept.
 */
public class MapAdapter extends XmlAdapter<MapAdapter.Entries, Map<String, Object>> {

	@Override
	public Map<String, Object> unmarshal(Entries v) throws Exception {
		if (v == null) {
			return null;
		}
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Entry e : v.entry) {
			map.put(e.key, e.value);
		}
		return map;
	}

	@Override
	public Entries marshal(Map<String, Object> v) throws Exception {
		if (v == null) {
			return null;
		}
		Entries entries = new Entries();
		for (Map.Entry<String, Object> e : v.entrySet()) {
			Entry entry = new Entry();
			entry.key = e.getKey();
			entry.value = e.getValue();
			entries.entry.add(entry);
		}
		return entries;
	}

	/**
	 * The XML form of a map.
	 */
	public static class Entries {
		public List<Entry> entry = new ArrayList<Entry>();
	}

	/**
	 * One key and its value.
	 */
	public static class Entry {
		public String key;
		public Object value;
	}
}
