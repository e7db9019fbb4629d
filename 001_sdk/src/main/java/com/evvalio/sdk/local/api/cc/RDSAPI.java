package com.evvalio.sdk.local.api.cc;

import com.evvalio.bpms.commons.database.BatchPreparedStatementSetter;
import com.evvalio.bpms.commons.database.ConnectionCallback;
import com.evvalio.bpms.commons.database.DBUtils;
import com.evvalio.bpms.commons.database.ResultSetExtractor;
import com.evvalio.bpms.commons.database.ResultSetHandler;
import com.evvalio.bpms.commons.database.RowCallbackHandler;
import com.evvalio.bpms.commons.database.RowMap;
import com.evvalio.bpms.commons.database.RowMapper;
import com.evvalio.bpms.commons.database.tomcat.PoolTrackModel;
import com.evvalio.exception.AWSDataAccessException;

import java.sql.Timestamp;
import java.util.List;

public interface RDSAPI {

	/**
	 * 执行回调接口
	 */
	<T> T execute(ConnectionCallback<T> action) throws AWSDataAccessException;

	/**
	 * @param sql SQL
	 * @param rowMapper 具体定义查询结果映射为对象的规则
	 * @param values arguments to bind to the query
	 * @return 查询结果
	 */
	<T> List<T> query(String sql, RowMapper<T> rowMapper, Object... values) throws AWSDataAccessException;

	/**
	 * @param sql SQL
	 * @param rse 具体定义查询结果映射为对象的规则
	 * @param values arguments to bind to the query
	 * @return 查询结果
	 */
	<T> T query(String sql, ResultSetExtractor<T> rse, Object... values) throws AWSDataAccessException;

	/**
	 * @param sql SQL
	 * @param rch 用于处理查询结果的接口
	 * @param values arguments to bind to the query
	 */
	void query(String sql, ResultSetHandler rch, Object... values) throws AWSDataAccessException;

	/**
	 * @param sql SQL
	 * @param rch 用于处理查询结果的接口
	 * @param values arguments to bind to the query
	 */
	void query(String sql, RowCallbackHandler rch, Object... values) throws AWSDataAccessException;

	/**
	 * @param sql the SQL query to execute
	 * @param mapper a RowMapper to extract a column object from a single row
	 * @param values arguments to bind to the query
	 * @return the object type if unique, or {@code null} if none
	 */
	<T> T getObject(String sql, RowMapper<T> mapper, Object... values) throws AWSDataAccessException;

	/**
	 * @param sql the SQL query to execute
	 * @param requiredType the type that each row should match
	 * @return the object type if uniuqe, {@code null} if none
	 */
	<T> T getObject(String sql, Class<T> requiredType, Object... values) throws AWSDataAccessException;

	/**
	 * @param 查询SQL
	 * @param 查询参数 参数必须与SQL中的占位符一一对应.或通过@name绑定参数
	 * @return RowMap 如果无结果返回null
	 */
	RowMap getMap(String sql, Object... values) throws AWSDataAccessException;

	/**
	 *
	 * @param 查询SQL
	 * @param 查询参数 参数必须与SQL中的占位符一一对应.或通过@name绑定参数
	 * @return 如果无结果返回Collections.emptyList
	 */
	List<RowMap> getMaps(String sql, Object... values) throws AWSDataAccessException;

	/**
	 * @param sql SQL
	 * @param values arguments to bind to the query
	 * @return 返回可能的String类型
	 */
	String getString(String sql, Object... values) throws AWSDataAccessException;

	/**
	 *
	 * @param sql SQL
	 * @param values arguments to bind to the query
	 */
	int getInt(String sql, Object... values) throws AWSDataAccessException;

	/**
	 *
	 * @param sql SQL
	 * @param values arguments to bind to the query
	 * @return {@code null} if no value found
	 */
	Timestamp getTimestamp(String sql, Object... values) throws AWSDataAccessException;

	/**
	 *
	 * @param sql SQL
	 * @param values arguments to bind to the query
	 */
	long getLong(String sql, Object... values) throws AWSDataAccessException;

	/**
	 * @param 查询SQL
	 * @param 查询参数 参数必须与SQL中的占位符一一对应.或通过@name绑定参数
	 * @return
	 */
	double getDouble(String sql, Object... values) throws AWSDataAccessException;

	/**
	 * @param 查询SQL
	 * @param 查询参数 参数必须与SQL中的占位符一一对应.或通过@name绑定参数
	 * @return
	 */
	int update(String sql, Object... values) throws AWSDataAccessException;

	/**
	 * @param String[] SQL数组
	 * @return 执行结果
	 */
	int[] batch(String[] sql);

	/**
	 * @param sql SQL
	 * @param BatchPreparedStatementSetter 具体retrieve/trim每一条SQL
	 * @return 执行结果
	 */
	int[] batch(String sql, BatchPreparedStatementSetter bps);

	DBUtils.SUPPLY getSupply() throws AWSDataAccessException;

	/**
	 * @return
	 */
	List<PoolTrackModel> getTrace();

	/**
	 * @param fetchSize ResultSet的fetchSize
	 */
	void setFetchSize(int fetchSize);

	/**
	 * @param SQL查询返回数据返回行数限制
	 */
	void setMaxRows(int maxRows);
}
