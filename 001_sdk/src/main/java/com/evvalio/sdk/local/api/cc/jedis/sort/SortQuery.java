/*
 * Read-only view of one sort request: the key plus order, alphabetic flag, limit, BY pattern and
 * GET patterns as strings.
 */
package com.evvalio.sdk.local.api.cc.jedis.sort;

import com.evvalio.sdk.local.api.cc.jedis.SortParameters;

import java.util.List;

/**
 * 对一个键（列表、集合）的排序查询，由SortQueryBuilder创建
 */
public interface SortQuery<K> {

	K getKey();

	SortParameters.Order getOrder();

	Boolean isAlphabetic();

	SortParameters.Range getLimit();

	String getBy();

	List<String> getGetPattern();
}
