/*
 * Stand-in for the platform's BO access context, which is not in this repository: the BO
 * definition worked on, and the caller's connection when the work runs on it.
 */
package com.evvalio.bpms.bo.engine;

import java.sql.Connection;

import com.evvalio.bpms.bo.design.cache.BOCache;
import com.evvalio.bpms.bo.design.model.BOModel;
import com.evvalio.exception.AWSObjectNotFindException;

public class BOContext {

	private final BOModel boModel;
	private final Connection connection;
	private boolean loadBigText;

	private BOContext(BOModel boModel, Connection connection) {
		this.boModel = boModel;
		this.connection = connection;
	}

	/** A context that opens its own connections; an unknown entity name is refused. */
	public static BOContext localContextByEntityName(String entityName) {
		BOModel model = BOCache.getInstance().getModelByEntityName(entityName);
		if (model == null) {
			throw new AWSObjectNotFindException("BO [" + entityName + "] is not defined");
		}
		return new BOContext(model, null);
	}

	/** A context whose work runs on the caller's connection, which it neither commits nor closes. */
	public static BOContext connectionContext(Connection conn, BOModel boModel) {
		if (boModel == null) {
			throw new AWSObjectNotFindException("BO is not defined");
		}
		return new BOContext(boModel, conn);
	}

	/** Whether queries read the file-stored (big text) fields too. */
	public BOContext loadBigText(boolean loadBigText) {
		this.loadBigText = loadBigText;
		return this;
	}

	public boolean isLoadBigText() {
		return loadBigText;
	}

	public BOModel getBoModel() {
		return boModel;
	}

	public String getEntityName() {
		return boModel.getName();
	}

	public Connection getConnection() {
		return connection;
	}
}
