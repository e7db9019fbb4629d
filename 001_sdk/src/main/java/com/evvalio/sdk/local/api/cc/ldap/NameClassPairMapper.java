/*
 * Per-result callback returning a T for each NameClassPair; LDAPAPIImpl collects the values into a
 * list.
 */
package com.evvalio.sdk.local.api.cc.ldap;

import javax.naming.NameClassPair;
import javax.naming.NamingException;

/**
 * 将list/listBindings/search的一个结果映射为对象
 * @param <T>
 */
public interface NameClassPairMapper<T> {

	T mapFromNameClassPair(NameClassPair nameClassPair) throws NamingException;

}
