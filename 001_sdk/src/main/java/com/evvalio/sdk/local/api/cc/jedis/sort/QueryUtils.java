/*
 * Turns a SortQuery into DefaultSortParameters. It converts the BY pattern and each GET pattern to
 * bytes with UtilSerdes.sstr, and passes the limit, order and alphabetic flag through unchanged.
 */
package com.evvalio.sdk.local.api.cc.jedis.sort;

import com.evvalio.sdk.local.api.cc.jedis.SortParameters;
import com.evvalio.sdk.local.api.cc.jedis.serializer.UtilSerdes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class QueryUtils {

	/**
	 * Convert a {@link SortQuery} instance into {@link SortParameters}.
	 * @param query
	 * @return
	 */
	public static <K> SortParameters convertQuery(SortQuery<K> query) {

		return new DefaultSortParameters(UtilSerdes.sstr(query.getBy()),
				query.getLimit(), serialize(query.getGetPattern()),
				query.getOrder(), query.isAlphabetic());
	}

	private static byte[][] serialize(List<String> strings) {

		List<byte[]> raw = null;

		// A null pattern list becomes a zero-length array rather than null, so the parameters
		// always receive an array.
		if (strings != null) {

			raw = new ArrayList<byte[]>(strings.size());

			for (String key : strings) {
				raw.add(UtilSerdes.sstr(key));
			}
		} else {
			raw = Collections.emptyList();
		}

		return raw.toArray(new byte[raw.size()][]);
	}
}
