/*
 * Stand-in for the platform's high security rules, which is not in this repository: the password
 * complexity pattern (setting evvalio.highSecurity.complexity, by default at least three of upper
 * case, lower case, digits and other characters and at least ten long) and the shortest password of
 * each security level 0 to 3 (settings evvalio.highSecurity.level<n>MinLength, by default 8, 10, 12, 14).
 */
package com.evvalio.bpms.commons.security.high.model;

public class HighSecurityModel {

	public String getComplexityRegular() {
		return System.getProperty("evvalio.highSecurity.complexity",
				"^(?![A-Za-z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[A-Za-z0-9\\W_]{10,}$");
	}

	public String getLevel0MinLength() {
		return System.getProperty("evvalio.highSecurity.level0MinLength", "8");
	}

	public String getLevel1MinLength() {
		return System.getProperty("evvalio.highSecurity.level1MinLength", "10");
	}

	public String getLevel2MinLength() {
		return System.getProperty("evvalio.highSecurity.level2MinLength", "12");
	}

	public String getLevel3MinLength() {
		return System.getProperty("evvalio.highSecurity.level3MinLength", "14");
	}
}
