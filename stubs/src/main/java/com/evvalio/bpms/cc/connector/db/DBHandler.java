/*
 * Stand-in for the platform's JDBC connector, which is not in this repository. It hands out one
 * connection source per profile of type "jdbc", from the profile's settings driver (class name,
 * optional), url, user and password. Each connection is opened by the JDBC driver itself and
 * tracked until it is closed.
 */
package com.evvalio.bpms.cc.connector.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.evvalio.bpms.cc.CCUtil;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.commons.database.PoolInterface;
import com.evvalio.bpms.commons.database.tomcat.PoolTrackModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSDataAccessException;

public class DBHandler {

	private static final DBHandler INSTANCE = new DBHandler();

	private final Map<String, PoolInterface> pools = new ConcurrentHashMap<String, PoolInterface>();

	public static DBHandler getInstance() {
		return INSTANCE;
	}

	public PoolInterface from(CCModel model) {
		return pools.computeIfAbsent(model.getId(), id -> new DriverPool(model));
	}

	private static class DriverPool implements PoolInterface {

		private final CCModel model;
		private final List<PoolTrackModel> track = new ArrayList<PoolTrackModel>();

		DriverPool(CCModel model) {
			this.model = model;
		}

		public Connection getConnection() throws AWSDataAccessException {
			try {
				String driver = CCUtil.getString(model, "driver");
				if (!UtilString.isEmpty(driver)) {
					Class.forName(driver);
				}
				Connection conn = DriverManager.getConnection(CCUtil.getString(model, "url"), CCUtil.getString(model, "user"), CCUtil.getString(model, "password"));
				PoolTrackModel borrowed = new PoolTrackModel(Thread.currentThread().getName(), System.currentTimeMillis());
				synchronized (track) {
					track.add(borrowed);
				}
				return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
					if ("close".equals(method.getName())) {
						synchronized (track) {
							track.remove(borrowed);
						}
					}
					try {
						return method.invoke(conn, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
			} catch (SQLException | ClassNotFoundException e) {
				throw new AWSDataAccessException(e);
			}
		}

		public List<PoolTrackModel> getTrack() {
			synchronized (track) {
				return new ArrayList<PoolTrackModel>(track);
			}
		}
	}
}
