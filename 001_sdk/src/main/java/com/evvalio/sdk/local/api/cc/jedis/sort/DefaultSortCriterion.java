/*
 * Mutable builder that collects sort options for one key and hands them to a DefaultSortQuery in
 * build. Each setter stores its value and returns this, so calls can be chained in any order.
 */
package com.evvalio.sdk.local.api.cc.jedis.sort;

import com.evvalio.sdk.local.api.cc.jedis.SortParameters;

import java.util.ArrayList;
import java.util.List;

class DefaultSortCriterion<K> implements SortCriterion<K> {

	private final K key;
	private String by;
	/**
	 * GET patterns accumulate in call order, so each get call adds one pattern rather than
	 * replacing the list.
	 */
	private final List<String> getKeys = new ArrayList<String>(4);
	private SortParameters.Range limit;
	private SortParameters.Order order;
	/**
	 * Boxed, so it stays null when alphabetical was never called.
	 */
	private Boolean alpha;

	/**
	 * Create a new {@link DefaultSortCriterion}.
	 * 
	 * @param key
	 */
	DefaultSortCriterion(K key) {
		this.key = key;
	}

	@Override
	public SortCriterion<K> alphabetical(boolean alpha) {

		this.alpha = alpha;
		return this;
	}

	@Override
	public SortQuery<K> build() {
		return new DefaultSortQuery<K>(key, by, limit, order, alpha, getKeys);
	}

	@Override
	public SortCriterion<K> limit(long offset, long count) {

		this.limit = new SortParameters.Range(offset, count);
		return this;
	}

	@Override
	public SortCriterion<K> limit(SortParameters.Range range) {

		this.limit = range;
		return this;
	}

	@Override
	public SortCriterion<K> order(SortParameters.Order order) {

		this.order = order;
		return this;
	}

	@Override
	public SortCriterion<K> get(String getPattern) {

		getKeys.add(getPattern);
		return this;
	}

	/**
	 * Package-private setter for the BY pattern; a second call replaces the first.
	 */
	SortCriterion<K> addBy(String keyPattern) {

		by = keyPattern;
		return this;
	}

}
