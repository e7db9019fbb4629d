/*
 * Stand-in for the platform's cache base class, which is not in this repository. A cache here is
 * the one store of its kind of data: a map from key to model, kept in memory. A cache whose data
 * lives in the embedded database reads it there instead (it overrides get and values). Data that
 * exists before any call comes from a JSON file of the data folder (see seed).
 */
package com.evvalio.bpms.commons.cache;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.io.FileUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evvalio.bpms.server.AWSEngine;

public class Cache<K, V> {

	private final Map<K, V> store = new LinkedHashMap<K, V>();

	public synchronized V get(K key) {
		return key == null ? null : store.get(key);
	}

	public synchronized void put(K key, V value) {
		store.put(key, value);
	}

	public synchronized V remove(K key) {
		return store.remove(key);
	}

	/** A copy of the models, in the order they were put. */
	protected synchronized Collection<V> values() {
		return new ArrayList<V>(store.values());
	}

	public Iterator<V> iterator() {
		return values().iterator();
	}

	/** The models that pass the filter, in the order they were put. */
	public List<V> list(Predicate<? super V> filter) {
		return values().stream().filter(filter).collect(Collectors.toList());
	}

	public Iterator<V> iteratorSorted(Comparator<? super V> comparator) {
		List<V> list = new ArrayList<V>(values());
		list.sort(comparator);
		return list.iterator();
	}

	/** The store is the data itself, not a copy of a database: nothing to read again. */
	public void reload() {
	}

	/** Same as reload: the store is the data itself. */
	public void reload(boolean broadcast) {
	}

	public static <T> List<T> iteratorToList(Iterator<T> it) {
		return IteratorUtils.toList(it);
	}

	/** The models of a kind in a JSON file of the data folder ({"kind": [...], ...}); none without the file. */
	protected static <T> List<T> seed(String fileName, String kind, Class<T> type) {
		File file = new File(AWSEngine.getDataDir(), fileName);
		if (!file.isFile()) {
			return new ArrayList<T>();
		}
		try {
			JSONArray list = JSON.parseObject(FileUtils.readFileToString(file, StandardCharsets.UTF_8)).getJSONArray(kind);
			return list == null ? new ArrayList<T>() : list.toJavaList(type);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
