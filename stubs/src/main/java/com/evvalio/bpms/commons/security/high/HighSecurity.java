/*
 * Stand-in for the platform's high security switch, which is not in this repository. It is on
 * when the setting evvalio.highSecurity is true; the setting evvalio.highSecurity.encryptionLevel
 * says whether security levels are kept encrypted (then they cannot be compared in SQL). The rules
 * of high security come from settings too (see HighSecurityModel).
 */
package com.evvalio.bpms.commons.security.high;

import com.evvalio.bpms.commons.security.high.model.HighSecurityModel;

public class HighSecurity {

	public static boolean isON() {
		return Boolean.getBoolean("evvalio.highSecurity");
	}

	public static boolean isEncryptionSecurityLevel() {
		return Boolean.getBoolean("evvalio.highSecurity.encryptionLevel");
	}

	public static HighSecurityModel getSecModel() {
		return new HighSecurityModel();
	}
}
