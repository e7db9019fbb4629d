/*
 * Stand-in for the platform's form file DAO, which is not in this repository: the rows of the H2
 * table WFC_FORMFILES.
 */
package com.evvalio.bpms.commons.formfile.dao;

import java.util.ArrayList;
import java.util.List;

import com.evvalio.bpms.commons.database.RowMapper;
import com.evvalio.bpms.commons.formfile.model.FormFileModel;
import com.evvalio.bpms.commons.formfile.model.delegate.FormFile;
import com.evvalio.bpms.util.DBSql;

public class FormFileDao {

	private static final RowMapper<FormFile> MAPPER = (rs, rowNum) -> {
		FormFileModel model = new FormFileModel();
		model.setId(rs.getString("ID"));
		model.setAppId(rs.getString("APPID"));
		model.setProcessInstId(rs.getString("PROCESSINSTID"));
		model.setTaskInstId(rs.getString("TASKINSTID"));
		model.setBoId(rs.getString("BOID"));
		model.setBoName(rs.getString("BONAME"));
		model.setBoItemName(rs.getString("BOFIELDNAME"));
		model.setCreateDate(rs.getTimestamp("CREATEDATE"));
		model.setCreateUser(rs.getString("CREATEUSER"));
		model.setFileName(rs.getString("FILENAME"));
		model.setFileSize(rs.getLong("FILESIZE"));
		model.setRemark(rs.getString("REMARK"));
		model.setExt1(rs.getString("EXT1"));
		model.setSecurityLevel(rs.getInt("SECURITYLEVEL"));
		return model;
	};

	/** The file of that id; null when there is none. */
	public FormFile queryById(String id) {
		return DBSql.getObject("SELECT * FROM WFC_FORMFILES WHERE ID=?", MAPPER, id);
	}

	/** The files of one file field of one BO record, oldest first. */
	public List<FormFile> queryByBoFieldName(String boId, String boItemName) {
		return new ArrayList<FormFile>(DBSql.query("SELECT * FROM WFC_FORMFILES WHERE BOID=? AND BOFIELDNAME=? ORDER BY CREATEDATE", MAPPER, boId, boItemName));
	}

	public int insert(FormFileModel f) {
		return DBSql.update("INSERT INTO WFC_FORMFILES (ID, APPID, PROCESSINSTID, TASKINSTID, BOID, BONAME, BOFIELDNAME, CREATEDATE, CREATEUSER, FILENAME, FILESIZE, REMARK, EXT1, SECURITYLEVEL) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				f.getId(), f.getAppId(), f.getProcessInstId(), f.getTaskInstId(), f.getBoId(), f.getBoName(), f.getBoItemName(), f.getCreateDate(), f.getCreateUser(), f.getFileName(), f.getFileSize(), f.getRemark(),
				f.getExt1(), f.getSecurityLevel());
	}

	/** Changes the remark of the file. */
	public int update(String id, String remark) {
		return DBSql.update("UPDATE WFC_FORMFILES SET REMARK=? WHERE ID=?", remark, id);
	}

	public int delete(String id) {
		return DBSql.update("DELETE FROM WFC_FORMFILES WHERE ID=?", id);
	}
}
