/*
 * Callback turning one entry's JNDI Attributes into T; it may throw NamingException.
 */
package com.evvalio.sdk.local.api.cc.ldap;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

/**
 * 将一个条目的属性映射为对象
 * @param <T>
 */
public interface AttributesMapper<T> {

	T mapFromAttributes(Attributes attributes) throws NamingException;

}
