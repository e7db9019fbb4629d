package com.evvalio.sdk.local.api.cc.jedis.sort;

/**
 * 创建排序查询：SortQueryBuilder.sort(key).limit(0, 10).alphabetical(true).build()
 */
public abstract class SortQueryBuilder {

	/**
	 * 按元素本身排序
	 * @param key
	 * @return
	 */
	public static <K> SortCriterion<K> sort(K key) {
		return new DefaultSortCriterion<K>(key);
	}

	/**
	 * 按BY模式（如weight_*）取得的值排序
	 * @param key
	 * @param byPattern
	 * @return
	 */
	public static <K> SortCriterion<K> sort(K key, String byPattern) {
		return new DefaultSortCriterion<K>(key).addBy(byPattern);
	}
}
