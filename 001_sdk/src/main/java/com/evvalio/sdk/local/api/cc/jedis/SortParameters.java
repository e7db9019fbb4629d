package com.evvalio.sdk.local.api.cc.jedis;

/**
 * SORT命令的参数
 */
public interface SortParameters {

	/** 排序方向 */
	enum Order {
		ASC, DESC
	}

	/** 结果的范围：起始位置和个数 */
	class Range {

		private final long start;

		private final long count;

		public Range(long start, long count) {
			this.start = start;
			this.count = count;
		}

		public long getStart() {
			return start;
		}

		public long getCount() {
			return count;
		}
	}

	/** @return 排序方向，null为默认（升序） */
	Order getOrder();

	/** @return 是否按字典序排序，null为默认（按数值） */
	Boolean isAlphabetic();

	/** @return BY模式，null为按元素本身排序 */
	byte[] getByPattern();

	/** @return GET模式 */
	byte[][] getGetPattern();

	/** @return 结果范围，null为全部 */
	Range getLimit();
}
