/*
 * Stand-in for the platform's BO row mapper, which is not in this repository: each column of the
 * row becomes a field of a BO. File-stored (big text) fields are left out unless loadBigText.
 */
package com.evvalio.bpms.bo.engine;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.bpms.commons.database.RowMapper;

public class BORowMapper implements RowMapper<BO> {

	private final BOModel boModel;
	private final boolean loadBigText;

	public BORowMapper(BOModel boModel, boolean loadBigText) {
		this.boModel = boModel;
		this.loadBigText = loadBigText;
	}

	public BO mapRow(ResultSet rs, int rowNum) throws SQLException {
		BO bo = new BO();
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			String name = md.getColumnLabel(i);
			BOItemModel item = BOCache.getInstance().getBOItemModelByItemName(boModel, name);
			if (item != null && item.isFileStorage() && !loadBigText) {
				continue;
			}
			Object v = rs.getObject(i);
			if (v instanceof Clob) {
				Clob clob = (Clob) v;
				v = clob.getSubString(1, (int) clob.length());
			}
			bo.set(name, v);
		}
		return bo;
	}
}
