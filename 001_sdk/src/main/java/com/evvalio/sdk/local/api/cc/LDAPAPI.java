package com.evvalio.sdk.local.api.cc;

import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.api.cc.ldap.AttributesMapper;
import com.evvalio.sdk.local.api.cc.ldap.ContextMapper;
import com.evvalio.sdk.local.api.cc.ldap.DirContextProcessor;
import com.evvalio.sdk.local.api.cc.ldap.NameClassPairCallbackHandler;
import com.evvalio.sdk.local.api.cc.ldap.NameClassPairMapper;

import java.util.List;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.LdapContext;

/**
 * Nearly every search, list and listBindings overload exists for both a javax.naming.Name and a
 * String base. Mappers decide the element type of the returned List. scope is an int alongside
 * SearchControls, and the searchCtls overloads pass those controls directly.
 */
public interface LDAPAPI {

	/**
	 * Each context returned by open should be passed to close(LdapContext) once the caller is done
	 * with it.
	 */
	LdapContext open();

	LdapContext getRootDSE() throws NamingException;

	/**
	 * @param base
	 * @param filter
	 * @param searchCtls
	 * @param handler
	 * @param processor
	 */
	void search(Name base, String filter, SearchControls searchCtls,
			NameClassPairCallbackHandler handler, DirContextProcessor processor);

	/**
	 * @param base
	 * @param filter
	 * @param searchCtls
	 * @param handler
	 * @param processor
	 */
	void search(String base, String filter, SearchControls searchCtls,
			NameClassPairCallbackHandler handler, DirContextProcessor processor);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param attrsToReturn
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(Name base, String filter, int scope,
			String[] attrsToReturn, AttributesMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param attrsToReturn
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(String base, String filter, int scope,
			String[] attrsToReturn, AttributesMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(Name base, String filter, int scope,
			AttributesMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(String base, String filter, int scope,
			AttributesMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param searchCtls
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(String base, String filter, SearchControls searchCtls,
			AttributesMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param searchCtls
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(Name base, String filter, SearchControls searchCtls,
			AttributesMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(String base, String filter, int scope,
			ContextMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param searchCtls
	 * @param mapper
	 * @return
	 */
	<T> List<T> search(String base, String filter, SearchControls searchCtls,
			ContextMapper<T> mapper);

	/**
	 * @param name
	 * @param handler
	 */
	void list(String name, NameClassPairCallbackHandler handler);

	/**
	 * @param name
	 * @param handler
	 */
	void list(Name name, NameClassPairCallbackHandler handler);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> List<T> list(String name, NameClassPairMapper<T> mapper);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> List<T> list(Name name, NameClassPairMapper<T> mapper);

	/**
	 * @param name
	 * @return
	 */
	List<String> list(String name);

	/**
	 * @param name
	 * @return
	 */
	List<String> list(Name name);

	/**
	 * @param name
	 * @param handler
	 */
	void listBindings(String name, NameClassPairCallbackHandler handler);

	/**
	 * @param name
	 * @param handler
	 */
	void listBindings(Name name, NameClassPairCallbackHandler handler);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> List<T> listBindings(String name, NameClassPairMapper<T> mapper);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> List<T> listBindings(Name name, NameClassPairMapper<T> mapper);

	/**
	 * @param base
	 * @param mapper
	 * @return
	 */
	<T> List<T> listBindings(String base, ContextMapper<T> mapper);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> List<T> listBindings(Name name, ContextMapper<T> mapper);

	/**
	 * @param name
	 * @return
	 */
	List<String> listBindings(String name);

	/**
	 * @param name
	 * @return
	 */
	List<String> listBindings(Name name);

	/**
	 * @param base
	 * @param filter
	 * @param searchControls
	 * @param mapper
	 * @return
	 */
	<T> T searchForObject(String base, String filter,
			SearchControls searchControls, ContextMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param mapper
	 * @return
	 */
	<T> T searchForObject(String base, String filter, int scope,
			ContextMapper<T> mapper);

	/**
	 * @param base
	 * @param filter
	 * @param scope
	 * @param attrsToReturn
	 * @param mapper
	 * @return
	 */
	<T> T searchForObject(String base, String filter, int scope,
			String[] attrsToReturn, ContextMapper<T> mapper);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> T lookup(String name, AttributesMapper<T> mapper);

	/**
	 * @param name
	 * @param attrsToReturn
	 * @param mapper
	 * @return
	 */
	<T> T lookup(String name, String[] attrsToReturn,
			AttributesMapper<T> mapper);

	/**
	 * @param name
	 * @param mapper
	 * @return
	 */
	<T> T lookup(String name, ContextMapper<T> mapper);

	/**
	 * @param dn
	 * @param obj
	 * @param attributes
	 */
	void bind(String dn, Object obj, Attributes attributes);

	/**
	 * @param dn
	 */
	void unbind(String dn);

	/**
	 * includeSubvalues chooses whether entries below base are removed along with it.
	 */
	void unbind(String base, boolean includeSubvalues);

	/**
	 * @param name
	 * @param mods
	 */
	void modifyAttributes(String name, ModificationItem[] mods);

	/**
	 * @param uid
	 * @param password
	 * @param filter
	 * @return
	 * @throws AWSAPIException
	 */
	boolean authenticate(String uid, String password, final String filter)
			throws AWSAPIException, AWSIllegalArgumentException;

	/**
	 * 
	 * @param ctx
	 */
	void close(LdapContext ctx);
}
