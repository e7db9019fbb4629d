/*
 * Part of the stand-in for the platform's organization store, which is not in this repository: the
 * writes of one kind of organization data that is kept in memory, made on the cache that holds it.
 */
package com.evvalio.bpms.org.dao;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

import com.evvalio.bpms.commons.cache.Cache;
import com.evvalio.bpms.util.UtilString;

public class MemoryDao<V, T extends V> {

	protected final Cache<String, V> cache;
	private final Function<T, String> idOf;
	private final BiConsumer<T, String> setId;

	public MemoryDao(Cache<String, V> cache, Function<T, String> idOf, BiConsumer<T, String> setId) {
		this.cache = cache;
		this.idOf = idOf;
		this.setId = setId;
	}

	/** Stores the model; a model without id gets a new one first. */
	public int insert(T model) {
		if (UtilString.isEmpty(idOf.apply(model))) {
			setId.accept(model, UUID.randomUUID().toString());
		}
		cache.put(idOf.apply(model), model);
		return 1;
	}

	/** Replaces the stored model of the same id; 0 when there is none. */
	public int update(T model) {
		if (cache.get(idOf.apply(model)) == null) {
			return 0;
		}
		cache.put(idOf.apply(model), model);
		return 1;
	}

	public int delete(String id) {
		return cache.remove(id) == null ? 0 : 1;
	}

	public V getModel(String id) {
		return cache.get(id);
	}

	public Iterator<V> iterator() {
		return cache.iterator();
	}

	public List<V> list(Predicate<? super V> filter) {
		return cache.list(filter);
	}
}
