package com.evvalio.sdk.local.api.cc.jedis.sort;

import com.evvalio.sdk.local.api.cc.jedis.SortParameters;

public interface SortCriterion<K> {

	/**
	 * Limit results.
	 * @param offset
	 * @param count
	 */
	SortCriterion<K> limit(long offset, long count);

	/**
	 * Limit results using {@link SortParameters.Range}.
	 * @param limit
	 * @return
	 */
	SortCriterion<K> limit(SortParameters.Range limit);

	/**
	 * Retrieve ordering.
	 * @param order the order
	 * @return
	 */
	SortCriterion<K> order(SortParameters.Order order);

	/**
	 * Sort numerical or in lexicographical order.
	 * @param alpha
	 */
	SortCriterion<K> alphabetical(boolean alpha);

	/**
	 * Set the {@code GET} pattern. Project values from the sort operation.
	 * @param getPattern
	 * @return
	 */
	SortCriterion<K> get(String getPattern);

	/**
	 * Build the {@link SortQuery} object.
	 * @return
	 */
	SortQuery<K> build();
}
