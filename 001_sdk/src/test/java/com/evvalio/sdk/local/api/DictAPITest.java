/*
 * Reads dictionary items of one app through DictAPI and checks lookup by chosen fields, trimming
 * of keys and field names, and the empty results of unknown names.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONArray;
import com.evvalio.sdk.local.SDK;

/**
 * Dictionaries, read through the dictionary app's ASLP service.
 */
public class DictAPITest {

	static final String XWJ = "com.evvalio.apps.xwj";

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	@Test
	public void itemsAndValuesOfDictionaries() {
		DictAPI dict = SDK.getDictAPI();
		// queryValue returns a fastjson array and queryValues a net.sf.json array of the same
		// items.
		JSONArray city = dict.queryValue(XWJ, "city");
		assertEquals(5, city.size());
		assertEquals("天津", city.getJSONObject(2).getString(DictAPI.FIELD_CNNAME));
		net.sf.json.JSONArray sex = dict.queryValues(XWJ, "sex");
		assertEquals(2, sex.size());
		assertEquals("F", sex.getJSONObject(1).getString(DictAPI.FIELD_EXTTEXT1));
		// Finds the item whose ENNAME is Shanghai and returns its ITEMNO.
		assertEquals("0201", dict.getValue(XWJ, "city", "Shanghai", "ENNAME", "ITEMNO"));
	}

	@Test
	public void keysAndFieldNamesAreTrimmedAndDefaulted() {
		DictAPI dict = SDK.getDictAPI();
		// Spaces around the dictionary name, key and field name are trimmed, and the lower-case
		// field name still matches.
		assertEquals("East China", dict.getValue(XWJ, " city", " 02 ", " enname "));
		// Empty field names fall back to defaults, giving a different value for item 02 than the
		// enname lookup above.
		assertEquals("华东", dict.getValue(XWJ, "city", "02", "", ""));
	}

	@Test
	public void unknownDictionaryOrItemGivesNoValue() {
		DictAPI dict = SDK.getDictAPI();
		// An unknown dictionary gives null from queryValue but an empty string from getValue.
		assertNull(dict.queryValue(XWJ, "p2plata"));
		assertEquals("", dict.getValue(XWJ, "p2plata", "1"));
		assertEquals("", dict.getValue(XWJ, "sex", "9"));
	}
}
