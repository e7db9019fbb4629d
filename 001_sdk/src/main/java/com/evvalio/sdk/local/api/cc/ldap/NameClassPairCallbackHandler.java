/*
 * Called once per enumeration result; LDAPAPIImpl closes the enumeration after the last call.
 */
package com.evvalio.sdk.local.api.cc.ldap;

import javax.naming.NameClassPair;
import javax.naming.NamingException;

/**
 * 逐个处理list/listBindings/search的结果
 */
public interface NameClassPairCallbackHandler {

	void handleNameClassPair(NameClassPair nameClassPair) throws NamingException;

}
