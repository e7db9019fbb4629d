/*
 * Part of the stand-in for the platform's organization store, which is not in this repository: the
 * user accounts, rows of the table ORGUSER of the embedded database. Passwords are kept in their
 * stored form (see getPassword), and each one set goes into the password history.
 */
package com.evvalio.bpms.org.dao;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import com.evvalio.bpms.org.cache.UserPwdCycleCache;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.org.model.impl.UserModelImpl;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;

public class UserDao extends OrgTable<UserModelImpl> {

	UserDao() {
		super("ORGUSER", UserModelImpl.class, "uniqueId=ID", "uid=USERID");
	}

	/** Stores a new account after the others of its department. */
	@Override
	public int insert(UserModelImpl model) {
		if (model.getOrderIndex() == 0) {
			model.setOrderIndex(getMaxIndex(model.getDepartmentId()) + 1);
		}
		model.setPassword(getPassword(model.getUID(), model.getPassword()));
		int r = super.insert(model);
		UserPwdCycleCache.addPwd(model.getUID(), model.getPassword());
		return r;
	}

	/** Writes the account; a password other than the stored one is a new password. */
	@Override
	public int update(UserModelImpl model) {
		UserModel old = get(model.getUniqueId());
		if (old != null && !Objects.equals(old.getPassword(), model.getPassword())) {
			model.setPassword(getPassword(model.getUID(), model.getPassword()));
			UserPwdCycleCache.addPwd(model.getUID(), model.getPassword());
		}
		return super.update(model);
	}

	/** The account that matches the condition (SQL on ORGUSER with ? parameters), or null. */
	public UserModel queryBy(String where, Object[] args) {
		List<UserModelImpl> list = query(where, args);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The stored form of a password of the user: SHA-256 of "uid:password", in hex. */
	public String getPassword(String uid, String password) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
			return String.format("%064x", new BigInteger(1, d));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public int setPassWord(String uniqueId, String password) {
		UserModel user = get(uniqueId);
		if (user == null) {
			return 0;
		}
		String stored = getPassword(user.getUID(), password);
		UserPwdCycleCache.addPwd(user.getUID(), stored);
		return set("PASSWORD", stored, "ID=?", uniqueId);
	}

	/** Sets the portal's default password. */
	public int iniPassWord(String uniqueId) {
		return setPassWord(uniqueId, AWSPortalConf.getSecurityPwdDefault());
	}

	/** Closes (true) or opens (false) the account. */
	public int disableAccount(String uniqueId, boolean closed) {
		return set("CLOSED", closed, "ID=?", uniqueId);
	}

	/** Clears the count of wrong passwords that freezes an account. */
	public int unfreezeUser(String uid) {
		return set("LOGINFAILURES", 0, "USERID=?", uid);
	}

	/** The highest order index among the users of the department. */
	public int getMaxIndex(String departmentId) {
		return max("ORDERINDEX", "DEPARTMENTID=?", departmentId);
	}
}
