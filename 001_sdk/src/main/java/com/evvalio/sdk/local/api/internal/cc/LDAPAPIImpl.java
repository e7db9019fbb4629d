/*
 * Calls that go through execute open a context with open, run one callback, turn a NamingException
 * into AWSAPIException and close the context in finally, so no context outlives the call. The many
 * search, list and listBindings overloads converge: Name arguments become strings, the int-scope
 * forms build SearchControls, and the mapper forms collect into a list through a handler passed to
 * the five-argument search or to list and listBindings. authenticate and getRootDSE build their
 * environment without the base, and open and getRootDSE hand their context to the caller.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.api.cc.LDAPAPI;
import com.evvalio.sdk.local.api.cc.ldap.AttributesMapper;
import com.evvalio.sdk.local.api.cc.ldap.ContextMapper;
import com.evvalio.sdk.local.api.cc.ldap.DirContextProcessor;
import com.evvalio.sdk.local.api.cc.ldap.NameClassPairCallbackHandler;
import com.evvalio.sdk.local.api.cc.ldap.NameClassPairMapper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.AuthenticationException;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

/**
 * JNDI access to the directory of one CC profile: url (ldap://host:port), base (the DN that
 * names are relative to), userDn and password (simple bind; anonymous when userDn is empty), and
 * the profile's extra settings as JNDI environment. Every call opens its own context and closes
 * it before returning; a NamingException becomes AWSAPIException.
 */
public class LDAPAPIImpl implements LDAPAPI {

	/**
	 * A lambda shape over LdapContext that may throw NamingException, so that execute wraps the
	 * error in one place.
	 */
	private interface ContextCallback<T> {
		T doInContext(LdapContext ctx) throws NamingException;
	}

	/**
	 * Profile taken from the cache once, at construction; env reads url, base, userDn, password
	 * and the extra settings from it on each call.
	 */
	private final CCModel cc;

	public LDAPAPIImpl(String id) {
		this.cc = CCCache.getInstance().getModel(id);
	}

	private Hashtable<String, Object> env(boolean withBase) {
		Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		String url = CCUtil.getString(cc, "url");
		String base = CCUtil.getString(cc, "base");
		// Spaces are escaped because the base becomes the path of a URL; an empty base leaves the
		// plain url.
		env.put(Context.PROVIDER_URL, withBase && !UtilString.isEmpty(base) ? url + "/" + base.replace(" ", "%20") : url);
		String userDn = CCUtil.getString(cc, "userDn");
		// Without a userDn no security properties are set, so the bind is anonymous and the
		// password is not read.
		if (!UtilString.isEmpty(userDn)) {
			env.put(Context.SECURITY_AUTHENTICATION, "simple");
			env.put(Context.SECURITY_PRINCIPAL, userDn);
			env.put(Context.SECURITY_CREDENTIALS, CCUtil.getString(cc, "password"));
		}
		// Added last, so any extra setting with the same key replaces what was set above,
		// including the url and the credentials.
		env.putAll(CCUtil.getDiyData(cc));
		return env;
	}

	@Override
	public LdapContext open() {
		try {
			// The caller owns the returned context and has to close it, for example with
			// close(ctx).
			return new InitialLdapContext(env(true), null);
		} catch (NamingException e) {
			throw new AWSAPIException(e);
		}
	}

	/**
	 * A context on the server itself, without the base; its attributes of "" are the root DSE.
	 */
	@Override
	public LdapContext getRootDSE() throws NamingException {
		// Unlike open, a NamingException here reaches the caller unwrapped.
		return new InitialLdapContext(env(false), null);
	}

	/**
	 * open can throw AWSAPIException before the try is entered, in which case there is nothing to
	 * close.
	 */
	private <T> T execute(ContextCallback<T> callback) {
		LdapContext ctx = open();
		try {
			// Mappers and handlers run inside the callback, while the context is still open.
			return callback.doInContext(ctx);
		} catch (NamingException e) {
			throw new AWSAPIException(e);
		} finally {
			close(ctx);
		}
	}

	/**
	 * Closes the enumeration even when the handler throws, releasing the server's remaining
	 * results.
	 */
	private static void each(NamingEnumeration<? extends NameClassPair> en, NameClassPairCallbackHandler handler) throws NamingException {
		try {
			// hasMore can throw a NamingException partway through, such as a size limit being
			// exceeded, after earlier results were already handled.
			while (en.hasMore()) {
				handler.handleNameClassPair(en.next());
			}
		} finally {
			en.close();
		}
	}

	/**
	 * A null attrsToReturn asks for every attribute, while an empty array asks for none.
	 */
	private static SearchControls controls(int scope, String[] attrsToReturn, boolean returningObj) {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(scope);
		controls.setReturningAttributes(attrsToReturn);
		controls.setReturningObjFlag(returningObj);
		return controls;
	}

	@Override
	public void search(Name base, String filter, SearchControls searchCtls, NameClassPairCallbackHandler handler, DirContextProcessor processor) {
		search(base.toString(), filter, searchCtls, handler, processor);
	}

	@Override
	public void search(final String base, final String filter, final SearchControls searchCtls, final NameClassPairCallbackHandler handler, final DirContextProcessor processor) {
		// preProcess runs before the search and postProcess only after every result was handled;
		// an exception in between skips postProcess.
		execute(ctx -> {
			if (processor != null) {
				processor.preProcess(ctx);
			}
			each(ctx.search(base, filter, searchCtls), handler);
			if (processor != null) {
				processor.postProcess(ctx);
			}
			return null;
		});
	}

	@Override
	public <T> List<T> search(Name base, String filter, int scope, String[] attrsToReturn, AttributesMapper<T> mapper) {
		return search(base.toString(), filter, controls(scope, attrsToReturn, false), mapper);
	}

	@Override
	public <T> List<T> search(String base, String filter, int scope, String[] attrsToReturn, AttributesMapper<T> mapper) {
		return search(base, filter, controls(scope, attrsToReturn, false), mapper);
	}

	@Override
	public <T> List<T> search(Name base, String filter, int scope, AttributesMapper<T> mapper) {
		return search(base.toString(), filter, controls(scope, null, false), mapper);
	}

	@Override
	public <T> List<T> search(String base, String filter, int scope, AttributesMapper<T> mapper) {
		return search(base, filter, controls(scope, null, false), mapper);
	}

	@Override
	public <T> List<T> search(String base, String filter, SearchControls searchCtls, final AttributesMapper<T> mapper) {
		final List<T> list = new ArrayList<T>();
		// The cast holds because ctx.search yields SearchResult items; only their attributes are
		// read, so returning objects can stay off.
		search(base, filter, searchCtls, pair -> list.add(mapper.mapFromAttributes(((SearchResult) pair).getAttributes())), null);
		return list;
	}

	@Override
	public <T> List<T> search(Name base, String filter, SearchControls searchCtls, AttributesMapper<T> mapper) {
		return search(base.toString(), filter, searchCtls, mapper);
	}

	@Override
	public <T> List<T> search(String base, String filter, int scope, ContextMapper<T> mapper) {
		return search(base, filter, controls(scope, null, true), mapper);
	}

	/**
	 * The mapper gets each entry's DirContext, so the controls are set to return objects.
	 */
	@Override
	public <T> List<T> search(String base, String filter, SearchControls searchCtls, final ContextMapper<T> mapper) {
		final List<T> list = new ArrayList<T>();
		// This changes the caller's SearchControls object, which keeps returning objects switched
		// on after the call.
		searchCtls.setReturningObjFlag(true);
		// getObject gives the entry's object only because the flag above is set; with it off, it
		// would be null.
		search(base, filter, searchCtls, pair -> list.add(mapper.mapFromContext(((SearchResult) pair).getObject())), null);
		return list;
	}

	@Override
	public void list(final String name, final NameClassPairCallbackHandler handler) {
		execute(ctx -> {
			// list yields names and class names only; listBindings below also returns the bound
			// objects.
			each(ctx.list(name), handler);
			return null;
		});
	}

	@Override
	public void list(Name name, NameClassPairCallbackHandler handler) {
		list(name.toString(), handler);
	}

	@Override
	public <T> List<T> list(String name, final NameClassPairMapper<T> mapper) {
		final List<T> list = new ArrayList<T>();
		// The cast selects the handler overload of list over the mapper overload, since the lambda
		// would fit both.
		list(name, (NameClassPairCallbackHandler) pair -> list.add(mapper.mapFromNameClassPair(pair)));
		return list;
	}

	@Override
	public <T> List<T> list(Name name, NameClassPairMapper<T> mapper) {
		return list(name.toString(), mapper);
	}

	@Override
	public List<String> list(String name) {
		// The names are as the server returns them, relative to name.
		return list(name, (NameClassPairMapper<String>) pair -> pair.getName());
	}

	@Override
	public List<String> list(Name name) {
		return list(name.toString());
	}

	@Override
	public void listBindings(final String name, final NameClassPairCallbackHandler handler) {
		execute(ctx -> {
			each(ctx.listBindings(name), handler);
			return null;
		});
	}

	@Override
	public void listBindings(Name name, NameClassPairCallbackHandler handler) {
		listBindings(name.toString(), handler);
	}

	@Override
	public <T> List<T> listBindings(String name, final NameClassPairMapper<T> mapper) {
		final List<T> list = new ArrayList<T>();
		listBindings(name, (NameClassPairCallbackHandler) pair -> list.add(mapper.mapFromNameClassPair(pair)));
		return list;
	}

	@Override
	public <T> List<T> listBindings(Name name, NameClassPairMapper<T> mapper) {
		return listBindings(name.toString(), mapper);
	}

	@Override
	public <T> List<T> listBindings(String base, final ContextMapper<T> mapper) {
		// Each Binding's object goes to the mapper; the cast holds because listBindings yields
		// Binding items.
		return listBindings(base, (NameClassPairMapper<T>) pair -> mapper.mapFromContext(((Binding) pair).getObject()));
	}

	@Override
	public <T> List<T> listBindings(Name name, ContextMapper<T> mapper) {
		return listBindings(name.toString(), mapper);
	}

	@Override
	public List<String> listBindings(String name) {
		return listBindings(name, (NameClassPairMapper<String>) pair -> pair.getName());
	}

	@Override
	public List<String> listBindings(Name name) {
		return listBindings(name.toString());
	}

	/**
	 * null when nothing matches; more than one match throws AWSAPIException.
	 */
	@Override
	public <T> T searchForObject(String base, String filter, SearchControls searchControls, ContextMapper<T> mapper) {
		// Every match is gathered before the count is checked, so a broad filter is read in full
		// first.
		List<T> list = search(base, filter, searchControls, mapper);
		if (list.size() > 1) {
			throw new AWSAPIException("[" + filter + "]找到" + list.size() + "个条目，应只有一个");
		}
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public <T> T searchForObject(String base, String filter, int scope, ContextMapper<T> mapper) {
		// Returning objects is switched on, as the ContextMapper needs each entry's object.
		return searchForObject(base, filter, controls(scope, null, true), mapper);
	}

	@Override
	public <T> T searchForObject(String base, String filter, int scope, String[] attrsToReturn, ContextMapper<T> mapper) {
		return searchForObject(base, filter, controls(scope, attrsToReturn, true), mapper);
	}

	@Override
	public <T> T lookup(final String name, final AttributesMapper<T> mapper) {
		// Reads every attribute of the named entry; a name that does not exist throws
		// NameNotFoundException, which execute wraps as AWSAPIException.
		return execute(ctx -> mapper.mapFromAttributes(ctx.getAttributes(name)));
	}

	@Override
	public <T> T lookup(final String name, final String[] attrsToReturn, final AttributesMapper<T> mapper) {
		return execute(ctx -> mapper.mapFromAttributes(ctx.getAttributes(name, attrsToReturn)));
	}

	@Override
	public <T> T lookup(final String name, final ContextMapper<T> mapper) {
		// The mapper receives whatever ctx.lookup returns for the name.
		return execute(ctx -> mapper.mapFromContext(ctx.lookup(name)));
	}

	@Override
	public void bind(final String dn, final Object obj, final Attributes attributes) {
		execute(ctx -> {
			ctx.bind(dn, obj, attributes);
			return null;
		});
	}

	@Override
	public void unbind(String dn) {
		unbind(dn, false);
	}

	@Override
	public void unbind(final String base, final boolean includeSubvalues) {
		execute(ctx -> {
			// The recursive path removes children before their parent, since an LDAP delete takes
			// only leaf entries.
			if (includeSubvalues) {
				unbindTree(ctx, base);
			} else {
				ctx.unbind(base);
			}
			return null;
		});
	}

	/**
	 * Removes the entries below name first, deepest first, then name itself.
	 */
	private static void unbindTree(DirContext ctx, String name) throws NamingException {
		List<String> children = new ArrayList<String>();
		// All child names are gathered first, so the enumeration is closed before any unbind runs
		// beneath it.
		each(ctx.list(name), pair -> children.add(pair.getName()));
		for (String child : children) {
			// Child names are relative to name, so they are joined with a comma: child cn=a under
			// ou=x becomes cn=a,ou=x. When name is empty, at the base itself, the child name is
			// used as is.
			unbindTree(ctx, UtilString.isEmpty(name) ? child : child + "," + name);
		}
		// Runs last, once no children are left under name.
		ctx.unbind(name);
	}

	@Override
	public void modifyAttributes(final String name, final ModificationItem[] mods) {
		execute(ctx -> {
			ctx.modifyAttributes(name, mods);
			return null;
		});
	}

	/**
	 * Finds the user's entry below the base with the filter, where {0} stands for the uid
	 * ("(uid={0})" when the filter is empty), then binds as that entry with the password. false
	 * when no entry matches or the password is wrong.
	 */
	@Override
	public boolean authenticate(final String uid, String password, final String filter) throws AWSAPIException, AWSIllegalArgumentException {
		if (UtilString.isEmpty(uid)) {
			throw new AWSIllegalArgumentException("uid", "EMPT");
		}
		// an empty password would bind anonymously and always succeed
		if (UtilString.isEmpty(password)) {
			throw new AWSIllegalArgumentException("password", "EMPT");
		}
		String dn = execute(ctx -> {
			// An empty filter becomes (uid={0}); JNDI puts uid in place of {0} and escapes any
			// filter special characters in it. The search covers the whole subtree below the base
			// and returns no attributes, as only the DN is wanted.
			NamingEnumeration<SearchResult> en = ctx.search("", UtilString.isEmpty(filter) ? "(uid={0})" : filter, new Object[] { uid }, controls(SearchControls.SUBTREE_SCOPE, new String[0], false));
			try {
				// Only the first match is used; getNameInNamespace gives the absolute DN that the
				// bind below needs.
				return en.hasMore() ? en.next().getNameInNamespace() : null;
			} finally {
				en.close();
			}
		});
		if (dn == null) {
			return false;
		}
		// The base is left out of the URL because dn is already absolute.
		Hashtable<String, Object> env = env(false);
		// Put after env has added the extra settings, so these replace any credentials from the
		// profile or from its extras.
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, dn);
		env.put(Context.SECURITY_CREDENTIALS, password);
		try {
			// Creating the context performs the bind; it is closed at once since only whether it
			// succeeds matters.
			new InitialLdapContext(env, null).close();
			return true;
		} catch (AuthenticationException e) {
			return false;
		} catch (NamingException e) {
			throw new AWSAPIException(e);
		}
	}

	@Override
	public void close(LdapContext ctx) {
		// A null context is ignored; a failure to close is printed, not rethrown, so the cleanup
		// in execute cannot replace the callback's own exception.
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException e) {
				e.printStackTrace();
			}
		}
	}
}
