/*
 * Checks that JWSUtil.de2v and de2h give empty collections for empty or null text, and that
 * enTrans turns a null Hashtable into "{}" and a null Vector into "[]".
 */
package com.evvalio.sdk.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class JWSUtilTest {

	@Test
	public void emptyInputGivesEmptyCollections() {
		assertTrue(JWSUtil.de2v("").isEmpty());
		assertTrue(JWSUtil.de2h(null).isEmpty());
		assertEquals("{}", JWSUtil.enTrans((Hashtable) null));
		assertEquals("[]", JWSUtil.enTrans((Vector) null));
	}
}
