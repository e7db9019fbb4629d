/*
 * Hooks run on the context before and after a search; LDAPAPIImpl skips both when none is given.
 */
package com.evvalio.sdk.local.api.cc.ldap;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

/**
 * 在查询前后处理DirContext，如设置及读取请求控制（分页、排序）
 */
public interface DirContextProcessor {

	void preProcess(DirContext ctx) throws NamingException;

	void postProcess(DirContext ctx) throws NamingException;

}
