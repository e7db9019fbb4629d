/*
 * Stand-in for the platform's named parameter parser, which is not in this repository: each
 * :NAME outside quotes becomes ?, the names kept in the order they appear.
 */
package com.evvalio.bpms.commons.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JQueryParser {

	private final StringBuilder preparedSql = new StringBuilder();
	private final List<String> paraNames = new ArrayList<String>();

	public JQueryParser(String sql, Map<String, Object> paraMap) {
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			}
			if (!quoted && c == ':' && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
				int j = i + 1;
				while (j < sql.length() && Character.isJavaIdentifierPart(sql.charAt(j))) {
					j++;
				}
				paraNames.add(sql.substring(i + 1, j));
				preparedSql.append('?');
				i = j - 1;
			} else {
				preparedSql.append(c);
			}
		}
	}

	public String getPreparedSql() {
		return preparedSql.toString();
	}

	public List<String> getParaNames() {
		return paraNames;
	}
}
