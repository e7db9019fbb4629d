/*
 * Package-private SortParameters holding byte-level sort settings exactly as given to the
 * constructor; each getter returns its field as is, so null keeps the meaning SortParameters gives
 * it.
 */
package com.evvalio.sdk.local.api.cc.jedis.sort;

import com.evvalio.sdk.local.api.cc.jedis.SortParameters;

class DefaultSortParameters implements SortParameters {

	private final byte[] byPattern;
	private final Range limit;
	private final byte[][] getPattern;
	private final Order order;
	private final Boolean alpha;

	/**
	 * Argument order differs from the getters: byPattern, limit, getPattern, order, alpha, so a
	 * swap between the two byte arrays compiles only for getPattern versus byPattern by type.
	 */
	DefaultSortParameters(byte[] byPattern, Range limit, byte[][] getPattern, Order order, Boolean alpha) {
		this.byPattern = byPattern;
		this.limit = limit;
		this.getPattern = getPattern;
		this.order = order;
		this.alpha = alpha;
	}

	@Override
	public Order getOrder() {
		return order;
	}

	@Override
	public Boolean isAlphabetic() {
		return alpha;
	}

	@Override
	public byte[] getByPattern() {
		return byPattern;
	}

	@Override
	public byte[][] getGetPattern() {
		return getPattern;
	}

	@Override
	public Range getLimit() {
		return limit;
	}
}
