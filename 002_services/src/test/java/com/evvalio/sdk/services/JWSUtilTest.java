package com.evvalio.sdk.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class JWSUtilTest {

	@Test
	public void jsonRoundTripsThroughTheLegacyCollections() {
		Vector rows = JWSUtil.de2v("[{\"NAME\":\"a\",\"AGE\":\"3\"},{\"NAME\":\"b\"}]");
		assertEquals(2, rows.size());
		assertEquals("b", ((Hashtable) rows.get(1)).get("NAME"));
		Hashtable back = JWSUtil.de2h(JWSUtil.enTrans((Hashtable) rows.get(0)));
		assertEquals("3", back.get("AGE"));
		assertArrayEquals(new String[] { "a", "1" }, JWSUtil.de2a("[\"a\",1]"));
	}

	@Test
	public void emptyInputGivesEmptyCollections() {
		assertTrue(JWSUtil.de2v("").isEmpty());
		assertTrue(JWSUtil.de2h(null).isEmpty());
		assertEquals("{}", JWSUtil.enTrans((Hashtable) null));
		assertEquals("[]", JWSUtil.enTrans((Vector) null));
	}
}
