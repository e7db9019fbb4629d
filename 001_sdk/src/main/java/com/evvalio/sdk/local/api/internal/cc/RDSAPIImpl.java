/*
 * Runs SQL against the JDBC connection pool of a cached connector model found by id, and records
 * timing metrics for each call. Each public operation borrows a pooled connection, starts a timing
 * context and builds its statement through createPreparedStatement so the fetch size and row limit
 * apply. It then records a success metric and closes result set, statement and connection in a
 * finally block. The mapper, handler and single-row query variants wrap their argument in a
 * ResultSetExtractor and delegate to the extractor-based query. SQLExceptions are rethrown as
 * AWSDataAccessException.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.CCException;
import com.evvalio.bpms.cc.CCLoader;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.connector.db.DBHandler;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.commons.database.BatchPreparedStatementSetter;
import com.evvalio.bpms.commons.database.ColumnRowMapRowMapper;
import com.evvalio.bpms.commons.database.ConnectionCallback;
import com.evvalio.bpms.commons.database.DBUtils;
import com.evvalio.bpms.commons.database.PoolInterface;
import com.evvalio.bpms.commons.database.ResultSetExtractor;
import com.evvalio.bpms.commons.database.ResultSetHandler;
import com.evvalio.bpms.commons.database.RowCallbackHandler;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.commons.database.RowMapper;
import com.evvalio.bpms.commons.database.RowMapperResultSetExtractor;
import com.evvalio.bpms.commons.database.SingleRowExtractor;
import com.evvalio.bpms.commons.database.tomcat.PoolTrackModel;
import com.evvalio.bpms.commons.log.sla.collection.core.SLACollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.SLATimeCollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.collector.PushMetricDataCollector;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSDataAccessException;
import com.evvalio.sdk.local.api.cc.RDSAPI;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RDSAPIImpl
  implements RDSAPI
{
  /**
   * Pool obtained from DBHandler for the model; every open() borrows from it, and getTrace reports
   * its tracking data.
   */
  private PoolInterface _ds = null;

  /**
   * These statement settings use -1 to mean "leave the driver default"; createPreparedStatement
   * applies any other value, including 0, to each new statement.
   */
  private int fetchSize = -1;

  private int maxRows = -1;

  private int queryTimeout = -1;

  /**
   * Model whose app id, id and name label every metric this class records.
   */
  private CCModel _me;

  /**
   * Fails with CCException when the id has no cached model or the model's type is not "jdbc", so
   * later calls can rely on a JDBC pool being present.
   */
  public RDSAPIImpl(String id)
  {
    CCModel ccModel = (CCModel)CCCache.getInstance().getModel(id);
    if (ccModel == null) {
      throw new CCException(new StringBuilder("模型[").append(id).append("]不存在").toString());
    }
    if (!"jdbc".equals(ccModel.getType())) {
      throw new CCException(new StringBuilder("模型[").append(ccModel).append("]不是").append(CCLoader.getNode("jdbc").getName()).toString());
    }
    this._me = ccModel;
    this._ds = ((PoolInterface)DBHandler.getInstance().from(ccModel));
  }

  /**
   * Hands a borrowed connection to the callback and returns its result; the connection is closed
   * afterwards, so the callback must not keep it.
   */
  public <T> T execute(ConnectionCallback<T> callback)
    throws AWSDataAccessException
  {
    Connection conn = open();
    SLATimeCollectionContext ctx = begin();
    // done is set only after the callback returns, so any exception from it, checked or runtime,
    // leads to a rollback when auto-commit is off; a RuntimeException skips the failure metric and
    // propagates unchanged.
    boolean done = false;
    try {
      Object t = callback.doInConnection(conn);
      done = true;
      execEnd(ctx, "ConnectionCallback", this._me);
      return (T)t;
    }
    catch (SQLException e) {
      slaFail(ctx, "ConnectionCallback", e);
      throw new AWSDataAccessException(e);
    } finally {
      if (!done) {
        rollback(conn);
      }
      close(conn);
    }
  }

  /**
   * RowMapperResultSetExtractor maps every row, so the list holds one element per row, empty when
   * nothing matches.
   */
  public <T> List<T> query(String sql, RowMapper<T> rowMapper, Object... args) throws AWSDataAccessException {
    return (List)query(sql, new RowMapperResultSetExtractor(rowMapper), args);
  }

  /**
   * Central query path: the extractor works on the open result set before the finally block closes
   * it, so it must copy out what it needs; a ResultSet returned from it would already be closed.
   */
  @SuppressWarnings("resource")
  public <T> T query(String sql, ResultSetExtractor<T> rsh, Object... args) throws AWSDataAccessException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;

    Connection conn = open();
    SLATimeCollectionContext ctx = begin();
    try {
      ps = createPreparedStatement(conn, sql, args);
      rs = ps.executeQuery();
      Object t = rsh.extractData(rs);
      execEnd(ctx, sql, this._me);
      return (T)t;
    } catch (SQLException e) {
      String realSql = getRealSQL(ps, sql);
      slaFail(ctx, realSql, e);
      if (UtilString.isEmpty(realSql)) {
        String failedSql = sql;
        // throwQueryException always throws, so the return after it is never reached; realSql
        // equals sql here, so both branches report the same text.
        throwQueryException(failedSql, e, args);return (T)null;
      }
      String failedSql = realSql;
      throwQueryException(failedSql, e, args);return (T)null; } finally {
      close(conn, ps, rs);
    }
  }

  /**
   * Returns the SQL text passed in; the statement argument is not read.
   */
  private static String getRealSQL(Statement stmt, String sql) {
    String str = sql;
    return str;
  }

  private static void throwQueryException(String sql, SQLException e, Object... arg) {
    throwTranslateException(sql, e, true, arg);
  }

  /**
   * Prints the stack trace, and for updates and batches also prints the SQL to standard error,
   * then always throws AWSDataAccessException whose message is the SQLException's toString and
   * whose cause is the original.
   */
  private static void throwTranslateException(String sql, SQLException e, boolean query, Object... arg) {
    e.printStackTrace();
    if (!query) {
      System.err.println(sql);
    }
    throw new AWSDataAccessException(e.toString(), e);
  }

  /**
   * The handler receives the whole result set once and does its own iteration; nothing is
   * returned.
   */
  public void query(String sql, ResultSetHandler rsh, Object... args) throws AWSDataAccessException {
    query(sql, new HandlerResultSetExtractor(rsh), args);
  }

  /**
   * The callback runs once per row, in result order.
   */
  public void query(String sql, RowCallbackHandler rch, Object... args) throws AWSDataAccessException {
    query(sql, new RowCallbackHandlerResultSetExtractor(rch), args);
  }

  /**
   * SingleRowExtractor decides what happens on zero or several rows; this method only forwards its
   * result.
   */
  public <T> T getObject(String sql, RowMapper<T> rowMapper, Object... args) throws AWSDataAccessException
  {
    return (T)query(sql, new SingleRowExtractor(rowMapper), args);
  }

  /**
   * Reads column 1 of the first row converted to type; further rows and columns are ignored and an
   * empty result gives null.
   */
  @SuppressWarnings("resource")
  public <T> T getObject(String sql, Class<T> type, Object... args) throws AWSDataAccessException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Timing starts before the connection is borrowed here, so pool wait time counts toward this
    // call's metric, unlike in query and update.
    SLATimeCollectionContext ctx = begin();
    Connection conn = open();
    try {
      stmt = createPreparedStatement(conn, sql, args);
      rs = stmt.executeQuery();
      Object t = null;
      if (rs.next()) {
        t = DBUtils.getResultSetValue(rs, 1, type);
      }
      execEnd(ctx, sql, this._me);
      return (T)t;
    } catch (SQLException e) {
      slaFail(ctx, sql, e);
      DBUtils.throwTranslateException(e, sql, args);
    }finally {
      close(conn, stmt, rs);
    }
    return null;
  }

  public RowMap getMap(String sql, Object... args) throws AWSDataAccessException
  {
    return (RowMap)query(sql, new SingleRowExtractor(new ColumnRowMapRowMapper()), args);
  }

  public List<RowMap> getMaps(String sql, Object... args) throws AWSDataAccessException
  {
    return query(sql, (RowMapper)new ColumnRowMapRowMapper(), args);
  }

  /**
   * A missing row and a SQL NULL both come back as "", the same as an empty string value.
   */
  public String getString(String sql, Object... args) throws AWSDataAccessException
  {
    String s = (String)getObject(sql, String.class, args);
    return s == null ? "" : s;
  }

  /**
   * No row or a NULL value yields 0; for example "select max(id) from t" on an empty table returns
   * NULL, which comes back as 0.
   */
  public int getInt(String sql, Object... args) throws AWSDataAccessException
  {
    Integer i = (Integer)getObject(sql, Integer.class, args);
    return i == null ? 0 : i.intValue();
  }

  /**
   * Unlike the numeric getters, no default is substituted: no row or a NULL gives null.
   */
  public Timestamp getTimestamp(String sql, Object... args) throws AWSDataAccessException
  {
    return (Timestamp)getObject(sql, Timestamp.class, args);
  }

  /**
   * Same default rule as getInt, with 0L for no row or NULL.
   */
  public long getLong(String sql, Object... args) throws AWSDataAccessException
  {
    Long i = (Long)getObject(sql, Long.class, args);
    return i == null ? 0L : i.longValue();
  }

  public double getDouble(String sql, Object... args) throws AWSDataAccessException
  {
    Double i = (Double)getObject(sql, Double.class, args);
    return i == null ? 0.0D : i.doubleValue();
  }

  /**
   * Returns the affected-row count from executeUpdate; on failure the SQL is printed to standard
   * error before the exception, and the returns after the throw are never reached.
   */
  public int update(String sql, Object... args) throws AWSDataAccessException
  {
    PreparedStatement stmt = null;
    Connection conn = open();
    SLATimeCollectionContext ctx = begin();
    try {
      stmt = createPreparedStatement(conn, sql, args);
      int r = stmt.executeUpdate();
      execEnd(ctx, sql, this._me);
      return r;
    } catch (SQLException e) {
      String realSql = getRealSQL(stmt, sql);
      slaFail(ctx, realSql, e);
      if (UtilString.isEmpty(realSql)) {
        String failedSql = sql;
        throwTranslateException(failedSql, e, false, args);return 0;
      }
      String failedSql = realSql;
      throwTranslateException(failedSql, e, false, args);return 0; } finally {
      close(conn, stmt, null);
    }
  }

  /**
   * Records the failure metric only when the upper-cased SQL contains SYS_SLA_ALARM; for example a
   * failing "select * from sys_sla_alarm" is reported, while a failing "select 1" is only rethrown
   * by the caller.
   */
  private void slaFail(SLATimeCollectionContext ctx, String sql, SQLException e)
  {
    if (sql.toUpperCase().indexOf("SYS_SLA_ALARM") != -1)
      PushMetricDataCollector.getInstance().collection(ctx, "CC.JDBC.failing", this._me.getAppId(), this._me.getId(), this._me.getName() + "[" + sql + "]", e);
  }

  /**
   * Runs plain SQL strings on one Statement. When the driver supports batching they go in one
   * executeBatch whose counts are returned; otherwise each runs alone and its update count fills
   * the matching slot.
   */
  public int[] batch(String[] sql)
  {
    Statement stmt = null;
    Connection conn = open();
    SLATimeCollectionContext ctx = begin();
    try {
      stmt = conn.createStatement();
      int[] rowsAffected = new int[sql.length];
      if (DBUtils.supportsBatchUpdates(stmt.getConnection())) {
        for (String sqlStmt : sql) {
          stmt.addBatch(sqlStmt);
        }
        rowsAffected = stmt.executeBatch();
      } else {
        for (int i = 0; i < sql.length; i++) {
          // execute returns true when the statement produced a result set, which this batch does
          // not accept, so that SQL is passed to DBUtils.throwInvalidBatchSQL.
          if (!stmt.execute(sql[i])) {
            rowsAffected[i] = stmt.getUpdateCount();
          }
          else
            DBUtils.throwInvalidBatchSQL(sql[i]);
        }
      }
      // The metric label joins all statements with commas, e.g. {"a","b"} becomes "a,b".
      execEnd(ctx, UtilString.join(Arrays.asList(sql), ","), this._me);
      return rowsAffected;
    } catch (SQLException e) {
      slaFail(ctx, UtilString.join(Arrays.asList(sql), ","), e);
      DBUtils.throwTranslateException(e);
    }
    finally {
      close(conn, stmt, null);
    }
    return new int[0];
  }

  /**
   * Records the success metric under "CC.JDBC.execute" with resource text name[info], e.g. model
   * name "orders" and info "select 1" give "orders[select 1]"; a null model leaves the ids null
   * and the text empty.
   */
  private static void execEnd(SLACollectionContext ctx, String info, CCModel model)
  {
    String id = null;
    String appId = null;
    String resourceInfo = "";
    if (model != null) {
      appId = model.getAppId();
      id = model.getId();
      resourceInfo = model.getName() + "[" + info + "]";
    }
    PushMetricDataCollector.getInstance().collection(ctx, "CC.JDBC.execute", appId, id, resourceInfo, null);
  }

  /**
   * Each operation starts its own timing context, which the matching collection call completes
   * with success or failure.
   */
  private SLATimeCollectionContext begin()
  {
    return PushMetricDataCollector.getInstance().begin();
  }

  /**
   * Binds and runs one prepared statement pss.getBatchSize() times, calling setValues with indexes
   * 0 to batchSize-1; both paths return one count per index.
   */
  public int[] batch(String sql, BatchPreparedStatementSetter pss)
  {
    PreparedStatement stmt = null;
    int[] res = null;
    SLATimeCollectionContext ctx = begin();
    Connection conn = open();
    try {
      stmt = conn.prepareStatement(sql);
      int batchSize = pss.getBatchSize();
      if (DBUtils.supportsBatchUpdates(conn)) {
        for (int i = 0; i < batchSize; i++) {
          pss.setValues(stmt, i);
          stmt.addBatch();
        }
        res = stmt.executeBatch();
      } else {
        // Without driver batching each index is executed at once, so rows bound before a failure
        // have already run.
        List rowsAffected = new ArrayList();
        for (int i = 0; i < batchSize; i++) {
          pss.setValues(stmt, i);
          rowsAffected.add(Integer.valueOf(stmt.executeUpdate()));
        }
        int[] rowsAffectedArray = new int[rowsAffected.size()];
        for (int i = 0; i < rowsAffectedArray.length; i++) {
          rowsAffectedArray[i] = ((Integer)rowsAffected.get(i)).intValue();
        }
        res = rowsAffectedArray;
      }
      // Unlike the other operations, the success metric is labelled "[batch1]" instead of the SQL
      // text.
      PushMetricDataCollector.getInstance().collection(ctx, "CC.JDBC.execute", this._me.getAppId(), this._me.getId(), this._me.getName() + "[batch1]", null);
      return res;
    } catch (SQLException e) {
      slaFail(ctx, sql, e);
      // Passing false for query prints the SQL to standard error before the exception is thrown.
      throwTranslateException(getRealSQL(stmt, sql), e, false);
    }
    finally {
      close(conn, stmt, null);
    }
    return new int[0];
  }

  /**
   * Borrows a connection only so DBUtils can inspect it, then returns it to the pool.
   */
  public DBUtils.SUPPLY getSupply() throws AWSDataAccessException
  {
    Connection conn = open();
    try {
      return DBUtils.getSupply(conn);
    } finally {
      close(conn);
    }
  }

  public List<PoolTrackModel> getTrace()
  {
    return this._ds.getTrack();
  }

  /**
   * Each call borrows a fresh connection; every caller pairs it with close in a finally block.
   */
  private Connection open() throws AWSDataAccessException {
    return this._ds.getConnection();
  }

  private void close(java.sql.Connection conn)
  {
    close(conn, null, null);
  }

  /**
   * Rolls back only when auto-commit is off; errors are printed and swallowed so the following
   * close still runs.
   */
  private void rollback(Connection conn)
  {
    try {
      if (!conn.getAutoCommit()) {
        conn.rollback();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Closes result set, statement and connection in that order, each in its own try so one failure
   * still lets the others close; any argument may be null.
   */
  private void close(java.sql.Connection conn, java.sql.Statement stmt, java.sql.ResultSet rset)
  {
    try {
      if (rset != null) {
        rset.close();
        rset = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try {
      if (stmt != null) {
        stmt.close();
        stmt = null;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if (conn != null) {
      try {
        // Per JDBC, switching auto-commit back on commits any open transaction. Work a callback
        // that returned normally left uncommitted is therefore committed here before close.
        if (!conn.getAutoCommit()) {
          conn.setAutoCommit(true);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        conn.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Adapts a per-row callback to the extractor interface so it can use the shared query path.
   */
  private static class RowCallbackHandlerResultSetExtractor
    implements ResultSetExtractor<Object>
  {
    private final RowCallbackHandler rch;

    public RowCallbackHandlerResultSetExtractor(RowCallbackHandler rch)
    {
      this.rch = rch;
    }

    /**
     * Returns null because the rows are consumed by the callback.
     */
    public Object extractData(java.sql.ResultSet rs) throws SQLException
    {
      while (rs.next()) {
        this.rch.processRow(rs);
      }
      return null;
    }
  }

  /**
   * Adapts a whole-result-set handler to the extractor interface.
   */
  private static class HandlerResultSetExtractor
    implements ResultSetExtractor<Object>
  {
    private final ResultSetHandler rh;

    public HandlerResultSetExtractor(ResultSetHandler rh)
    {
      this.rh = rh;
    }

    public Object extractData(java.sql.ResultSet rs) throws SQLException
    {
      this.rh.handle(rs);
      return null;
    }
  }

  /**
   * DBUtils creates and binds the statement; the instance settings are applied afterwards, so they
   * hold for every statement this object creates.
   */
  private PreparedStatement createPreparedStatement(Connection conn, String sql, Object[] params)
    throws SQLException
  {
    PreparedStatement ps = DBUtils.createPreparedStatement(conn, sql, params);
    if (this.fetchSize != -1) {
      ps.setFetchSize(this.fetchSize);
    }
    if (this.maxRows != -1) {
      ps.setMaxRows(this.maxRows);
    }
    if (this.queryTimeout != -1) {
      ps.setQueryTimeout(this.queryTimeout);
    }
    return ps;
  }

  /**
   * Applies to every later statement of this instance; -1 restores the driver default.
   */
  public void setFetchSize(int fetchSize)
  {
    this.fetchSize = fetchSize;
  }

  /**
   * Same sentinel rule: -1 means no row limit is set on the statement.
   */
  public void setMaxRows(int maxRows)
  {
    this.maxRows = maxRows;
  }
}
