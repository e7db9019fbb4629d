/*
 * Callback turning an entry object, typed as Object, into T.
 */
package com.evvalio.sdk.local.api.cc.ldap;

import javax.naming.NamingException;

/**
 * 将一个条目映射为对象，ctx为该条目的DirContext
 * @param <T>
 */
public interface ContextMapper<T> {

	T mapFromContext(Object ctx) throws NamingException;

}
