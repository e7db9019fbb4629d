/*
 * Builds and runs filtered queries over one business-object table, taking the entity name, item
 * models and row mapping from the BOEngine passed to the constructor. Conditions go through
 * addQuery, which converts values for TEXT and DATE columns before handing them to the inherited
 * condition list. The list, listPage and count methods render the accumulated SQL and run it
 * through the two q helpers or BOUtil.execute. Those helpers use the query's own connection when
 * the model's target is local and a connection is set, otherwise the one supplied by the callback.
 * The detail methods ignore any accumulated conditions and issue fixed lookups by ID or BINDID.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bo.design.model.BOItemModel;
import com.evvalio.bpms.bo.design.util.BOUtil;
import com.evvalio.bpms.bo.engine.BO;
import com.evvalio.bpms.bo.engine.BOEngine;
import com.evvalio.bpms.bo.engine.BORowMapper;
import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.database.ConnectionCallback;
import com.evvalio.bpms.commons.database.RowMapper;
import com.evvalio.bpms.commons.pagination.SQLPagination;
import com.evvalio.bpms.commons.query.AbstQuery;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.exception.AWSException;
import com.evvalio.sdk.local.api.BOCopyAPI;
import com.evvalio.sdk.local.api.BOQueryAPI;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BOQueryAPIImpl extends AbstQuery<BOQueryAPI, BO> implements
		BOQueryAPI {
	private BOEngine boEngine;
	/**
	 * Positional parameters set by arrayArgs; when non-null, list binds these instead of the named
	 * parameters from getSqlParameters.
	 */
	private Object[] args = null;

	public BOQueryAPIImpl(BOEngine boEngine) {
		this.boEngine = boEngine;
	}

	public BOQueryAPIImpl addQuery(String fieldName, Object value) {
		Object v = value;
		if (value != null) {
			// The column name is the text before the first space, or the text before a trailing
			// "=", so "CREATEDATE <=" and "BINDID=" both give the bare column name that is matched
			// against the model's items.
			String key = fieldName;
			if (key.indexOf(" ") > -1) {
				key = key.substring(0, key.indexOf(" "));
			} else if (key.trim().endsWith("=")) {
				key = key.substring(0, key.length() - 1).trim();
			}
			List<BOItemModel> items = boEngine.getBOContext().getBoModel()
					.getBoItems();
			if (items != null) {
				for (BOItemModel item : items) {
					if (item.getName().equals(key)) {
						// A null value skips all conversion and reaches the superclass as null; a
						// field name matching no item passes its value through unchanged.
						if ("TEXT".equals(item.getColumnType())) {
							// TEXT values go through the engine's private value conversion
							try {
								// The conversion method is found by its exact signature (Object,
								// BOItemModel, String, boolean) and called with a null third
								// argument and true; any lookup or invocation failure is rethrown
								// as AWSException.
								Method m = BOEngine.class.getDeclaredMethod(
										"getItemValue", new Class[] {
												Object.class,
												BOItemModel.class,
												String.class, boolean.class });
								m.setAccessible(true);
								v = m.invoke(boEngine, new Object[] { value,
										item, null, true });
							} catch (Exception e) {
								throw new AWSException(e);
							}

						} else if ("DATE".equals(item.getColumnType())) {
							// Date columns are converted only on MySQL: a date component gets a
							// date-only string and a datetime component a date-time string, while
							// any other component or value type keeps the original value.
							if (AWSServerConf.isMySQL()) {
								if ("AWSUI.Date".equals(item.getComponentId())) {
									// Timestamp is tested before Date because a Timestamp is also
									// a Date, so it reaches the Timestamp overload of the
									// formatter.
									if (value instanceof Timestamp) {
										v = UtilDate
												.dateFormat((Timestamp) value);
									} else if (value instanceof Date) {
										v = UtilDate.dateFormat((Date) value);
									}
								} else if ("AWSUI.DateTime".equals(item
										.getComponentId())) {
									if (value instanceof Timestamp) {
										v = UtilDate
												.datetimeFormat((Timestamp) value);
									} else if (value instanceof Date) {
										v = UtilDate
												.datetimeFormat((Date) value);
									}
								}
							}
						}
					}
				}
			}
		}
		return (BOQueryAPIImpl)super.addQuery(fieldName, v);
	}

	@Override
	public List<BO> list() {
		// With no order set, results default to newest first: orderByCreated sets CREATEDATE and
		// desc() follows it.
		if (UtilString.isEmpty(this.getOrderBy())) {
			orderByCreated();
			desc();
		}
		if (this.args != null) {
			return q(this.getSql(), this.args);
		}
		return q(this.getSql(), this.getSqlParameters());
	}

	@Override
	public List<BO> listPage(int firstRow, int rowCount) {
		// Stores the window and then runs the same path as list, so the default ordering also
		// applies to paged results.
		paging(firstRow, rowCount);
		return list();
	}

	@Override
	public BO detailById(String id) throws AWSDataAccessException {
		// Returns the first row matching the ID, or null when there is none; conditions added with
		// addQuery play no part.
		String sql = "SELECT * FROM " + boEngine.getBOContext().getEntityName() + " WHERE ID=?";
		List<BO> list = this.q(sql, new Object[]{id});
		if(list!=null&&list.size()>0){
			return list.get(0);
		}
		return null;
	}
	@Override
	public Object detailByField(String id, String fieldName) throws AWSDataAccessException {
		// For fieldName "AMOUNT" this gives "SELECT ID,BINDID,PROCESSDEFID,AMOUNT FROM <entity>
		// WHERE ID=?", and the method returns only AMOUNT from the first row, or null when no row
		// matches.
		String sql = new StringBuilder("SELECT ")
		.append("ID").append(",")
		.append("BINDID").append(",")
		.append("PROCESSDEFID").append(",")
		.append(fieldName)
		.append(" FROM ").append(boEngine.getBOContext().getEntityName()).append(" WHERE ").append("ID").append("=?").toString();
		List<BO> list = this.q(sql, new Object[]{id});
		if(list!=null&&list.size()>0){
			return list.get(0).get(fieldName);
		}
		return null;
	}

	@Override
	public BO detailByBindId(String bindId) throws AWSDataAccessException {
		String sql = "SELECT * FROM " + boEngine.getBOContext().getEntityName() + " WHERE BINDID=?";
		List<BO> list = this.q(sql, new Object[]{bindId});
		if(list!=null&&list.size()>0){
			return list.get(0);
		}
		return null;
	}

	@Override
	public Object detailByBindId(String bindId, String fieldName) {
		String sql = new StringBuilder("SELECT ")
				.append("ID").append(",")
				.append("BINDID").append(",")
				.append("PROCESSDEFID").append(",")
				.append(fieldName)
				.append(" FROM ").append(boEngine.getBOContext().getEntityName()).append(" WHERE ").append("BINDID").append("=?").toString();
		List<BO> list = this.q(sql, new Object[]{bindId});
		if(list!=null&&list.size()>0){
			return list.get(0).get(fieldName);
		}
		return null;
	}

	@Override
	public BOQueryAPI arrayArgs(Object[] args) {
		this.args = args;
		return this;
	}

	@Override
	public BOQueryAPI bindId(String bindId) {
		// The trailing " =" is stripped by addQuery's key parsing, so the column check sees
		// BINDID.
		this.addQuery("BINDID =", bindId);
		return this;
	}

	@Override
	public BOQueryAPI processDefId(String processDefId) {
		this.addQuery("PROCESSDEFID =", processDefId);
		return this;
	}

	@Override
	public BOQueryAPI createBefore(Date date) {
		// A null date adds no condition, leaving the query unbounded on that side.
		if(date!=null){
			this.addQuery("CREATEDATE <=", date);
		}
		return this;
	}

	@Override
	public BOQueryAPI createAfter(Date date) {
		if(date!=null){
			this.addQuery("CREATEDATE >=", date);
		}
		return this;
	}

	@Override
	public BOQueryAPI updateBefore(Date date) {
		if(date!=null){
			this.addQuery("UPDATEDATE <=", date);
		}
		return this;
	}

	@Override
	public BOQueryAPI updateAfter(Date date) {
		if(date!=null){
			this.addQuery("UPDATEDATE >=", date);
		}
		return this;
	}

	@Override
	public BOQueryAPI finished() {
		// ISEND 1 selects finished records and 0 unfinished ones.
		this.addQuery("ISEND =", 1);
		return this;
	}

	@Override
	public BOQueryAPI unfinished() {
		this.addQuery("ISEND =", 0);
		return this;
	}

	@Override
	public BOQueryAPI orderByCreated() {
		this.orderBy("CREATEDATE");
		return this;
	}

	@Override
	public BOQueryAPI orderByUpdated() {
		this.orderBy("UPDATEDATE");
		return this;
	}
	
	protected String getPaginitionSQL(String newSql, int firstRow, int rowCount) {
		// Wraps newSql in paging SQL for the window starting at firstRow with rowCount rows, in
		// the form chosen by BOUtil.getSupply for this model.
		String sql = SQLPagination.getPaginitionSQL(BOUtil.getSupply(this.boEngine.getBOContext().getBoModel()), newSql.toString(), firstRow, rowCount);
		return sql;
	}

	@Override
	public long count() {
		// Sets rowCount to -1 and firstRow to 0 before getSql renders the statement; these values
		// stay on the query after count returns.
		this.rowCount=-1;
		this.firstRow=0;
		String sql=this.getSql();
		// "SELECT * FROM BO_X WHERE A=? ORDER BY CREATEDATE DESC" becomes "SELECT COUNT(ID) AS C
		// FROM BO_X WHERE A=? ": the ORDER BY tail is cut first and then everything before " FROM
		// ".
		if(sql.indexOf("ORDER BY")>-1){
			sql=sql.substring(0,sql.indexOf("ORDER BY"));
		}
		sql=sql.substring(sql.toUpperCase().indexOf(" FROM "));
		sql="SELECT COUNT(ID) AS C " + sql;
		final String s=sql;
		long count = BOUtil.execute(this.boEngine.getBOContext().getBoModel(), new ConnectionCallback<Long>() {

			@Override
			public Long doInConnection(Connection conn) throws SQLException,
					AWSDataAccessException {
				if(BOUtil.isLocal(boEngine.getBOContext().getBoModel().getTarget())&&BOQueryAPIImpl.this.getConnection()!=null){
					conn = BOQueryAPIImpl.this.getConnection();
				} 
				// Reads the C column as a long, binding the named parameters from
				// getSqlParameters.
				return DBSql.getLong(conn, s, "C", BOQueryAPIImpl.this.getSqlParameters());
			}
		});
		return count;
	}
	private List<BO> q(final String sql, final Map<String, Object> args) {
		// The mapper builds BO rows from the model and loads large text columns only when the
		// context's isLoadBigText flag is set.
		final BORowMapper mapper = new BORowMapper(this.boEngine.getBOContext().getBoModel(), this.boEngine.getBOContext().isLoadBigText());
		List<BO> list = BOUtil.execute(this.boEngine.getBOContext().getBoModel(), new ConnectionCallback<List<BO>>() {
			@Override
			public List<BO> doInConnection(Connection conn) throws SQLException, AWSDataAccessException {
				if(BOUtil.isLocal(boEngine.getBOContext().getBoModel().getTarget())&&BOQueryAPIImpl.this.getConnection()!=null){
					conn = BOQueryAPIImpl.this.getConnection();
				} 
				// This overload binds named parameters from a map; the Object[] overload below
				// passes positional values, with the mapper before the arguments.
				return DBSql.query(conn, sql, args, (RowMapper) mapper);
			}
		});
		return list;
	}
	private List<BO> q(final String sql, final Object[] args) {
		final BORowMapper mapper = new BORowMapper(this.boEngine.getBOContext().getBoModel(), this.boEngine.getBOContext().isLoadBigText());
		List<BO> list = BOUtil.execute(this.boEngine.getBOContext().getBoModel(), new ConnectionCallback<List<BO>>() {
			@Override
			public List<BO> doInConnection(Connection conn) throws SQLException, AWSDataAccessException {
				if(BOUtil.isLocal(boEngine.getBOContext().getBoModel().getTarget())&&BOQueryAPIImpl.this.getConnection()!=null){
					conn = BOQueryAPIImpl.this.getConnection();
				} 
				return DBSql.query(conn, sql, (RowMapper) mapper, args);
			}
		});
		return list;
	}

	@Override
	public BOCopyAPI copyTo(String targetBOName, String targetBindId) {
		// Seeds a new copy operation with this query, so the rows it copies are the ones this
		// query selects.
		return new BOCopyAPIImpl().query(this).copyTo(targetBOName,targetBindId);
	}

	@Override
	public BOCopyAPI copyTo(String targetBOName, ProcessInstance target) {
		return new BOCopyAPIImpl().query(this).copyTo(targetBOName,target);
	}

	@Override
	public BOEngine getBOEngine() {
		return this.boEngine;
	}
}
