/*
 * Package-private, immutable SortQuery holding a key with its sort options in string form; it can
 * be constructed only within this package, and the getters return the fields unchanged, with null
 * meaning the option is unset.
 */
package com.evvalio.sdk.local.api.cc.jedis.sort;

import com.evvalio.sdk.local.api.cc.jedis.SortParameters;

import java.util.List;

class DefaultSortQuery<K> implements SortQuery<K> {

	private final K key;
	private final String by;
	private final SortParameters.Range limit;
	private final SortParameters.Order order;
	private final Boolean alpha;
	private final List<String> getPattern;

	/**
	 * Argument order is key, by, limit, order, alpha, getPattern; here the BY and GET patterns
	 * stay strings, whereas DefaultSortParameters holds them as bytes.
	 */
	DefaultSortQuery(K key, String by, SortParameters.Range limit, SortParameters.Order order, Boolean alpha,
			List<String> getPattern) {
		this.key = key;
		this.by = by;
		this.limit = limit;
		this.order = order;
		this.alpha = alpha;
		this.getPattern = getPattern;
	}

	@Override
	public K getKey() {
		return key;
	}

	@Override
	public SortParameters.Order getOrder() {
		return order;
	}

	@Override
	public Boolean isAlphabetic() {
		return alpha;
	}

	@Override
	public SortParameters.Range getLimit() {
		return limit;
	}

	@Override
	public String getBy() {
		return by;
	}

	@Override
	public List<String> getGetPattern() {
		return getPattern;
	}
}
