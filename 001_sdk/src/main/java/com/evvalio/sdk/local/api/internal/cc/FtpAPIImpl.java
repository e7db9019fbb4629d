/*
 * Provides FTP list, upload, download, delete and rename for one connection configuration, looked
 * up by id in the CC cache when the object is built. Every operation follows the same shape: start
 * an SLA timing context, bind a session, log in, do the work, record a success metric, and close
 * the session. Any exception is recorded as a failure metric and rethrown through transEx. A
 * failed login ends the call quietly, with no metric and no exception. The file type chosen with
 * setFileType stays on the instance and applies to every later upload and download.
 */
package com.evvalio.sdk.local.api.internal.cc;

import com.evvalio.bpms.cc.Adapter;
import com.evvalio.bpms.cc.cache.CCCache;
import com.evvalio.bpms.cc.model.CCModel;
import com.evvalio.bpms.commons.log.sla.collection.core.SLATimeCollectionContext;
import com.evvalio.bpms.commons.log.sla.collection.core.collector.PushMetricDataCollector;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.api.cc.FtpAPI;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each operation binds a new FTP session for the configured id, logs in, works, and closes the
 * session whether or not the login or the work succeeds.
 */
public class FtpAPIImpl implements FtpAPI {

	private String id;
	/**
	 * -1 means no type was chosen, so storeFile and retrieveFile leave the session's own setting
	 * alone.
	 */
	private int fileType = -1;
	/**
	 * Read once here; its app id, id and name label every metric this instance records.
	 */
	private CCModel model = null;
	public FtpAPIImpl(String id) {
		this.id = id;
		model = CCCache.getInstance().getModel(id);
	}
	
	@Override
	public void setFileType(int filetype) {
		this.fileType = filetype;
	}

	@Override
	public String[] list(String directory) throws AWSAPIException {
		// The context begins before binding and login, so the recorded duration covers connection
		// setup as well as the work itself.
		SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();
		Adapter.FTP ftp = Adapter.FTP.binding(this.id);
		try {
			// The inner try closes the session first and the outer catch then records the failure,
			// so an error thrown by close is also reported as failing.
			try {
				if (!ftp.login()) {
					// A rejected login returns null rather than throwing, so callers must tell it
					// apart from a real listing.
					return null;
				}
				String[] ns = ftp.listNames(directory);
				// Labels carry the operation in brackets; for example, a model named X yields
				// X[listFile].
				PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.execute",this.model.getAppId(),this.model.getId(),this.model.getName()+"[listFile]",null);
				return ns;
			} finally {
				ftp.close();
			}
		} catch(Exception e) {
			PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.failing",this.model.getAppId(),this.model.getId(),this.model.getName()+"[listFile]",e);
			throw transEx(e);
		}
	}

	@Override
	public void storeFile(String directory, String fileName, InputStream is) throws AWSAPIException {
		SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();
		Adapter.FTP ftp = Adapter.FTP.binding(this.id);
		try {
			try {
				if (!ftp.login()) return;
				if (!UtilString.isEmpty(directory)) {
					// The directory is created before the session enters it, so uploads can target
					// a path that does not exist yet.
					ftp.makeDirectory(directory);
					ftp.changeDirectory(directory);
				}
				if (this.fileType != -1) {
					ftp.setFileType(this.fileType);
				}
				ftp.upFile(is,fileName);
				PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.execute",this.model.getAppId(),this.model.getId(),this.model.getName()+"[storeFile]",null);
			} finally {
				ftp.close();
			}
		} catch(Exception e) {
			PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.failing",this.model.getAppId(),this.model.getId(),this.model.getName()+"[storeFile]",e);
			throw transEx(e);
		}
	}

	@Override
	public void retrieveFile(String directory, String fileName, OutputStream os) throws AWSAPIException {
		SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();
		Adapter.FTP ftp = Adapter.FTP.binding(this.id);
		try {
			try {
				if (!ftp.login()) return;
				// A null file name ends the call after login, with no metric and no error.
				if (fileName == null) {
					return;
				}
				if (!UtilString.isEmpty(directory)) {
					ftp.changeDirectory(directory);
				}
				if (this.fileType != -1) {
					ftp.setFileType(this.fileType);
				}
				ftp.retrieveFile(fileName, os);
				PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.execute",this.model.getAppId(),this.model.getId(),this.model.getName()+"[retrieveFile]",null);
			} finally {
				ftp.close();
			}
		} catch(Exception e) {
			PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.failing",this.model.getAppId(),this.model.getId(),this.model.getName()+"[retrieveFile]",e);
			throw transEx(e);
		}
	}

	@Override
	public void deleteFile(String directory, String fileName) throws AWSAPIException {
		SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();
		Adapter.FTP ftp = Adapter.FTP.binding(this.id);
		try {
			try {
				if (!ftp.login()) return;
				if (!UtilString.isEmpty(directory)) {
					ftp.changeDirectory(directory);
				}
				ftp.deleteFile(fileName);
				PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.execute",this.model.getAppId(),this.model.getId(),this.model.getName()+"[deleteFile]",null);
			} finally {
				ftp.close();
			}
		} catch(Exception e) {
			PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.failing",this.model.getAppId(),this.model.getId(),this.model.getName()+"[deleteFile]",e);
			throw transEx(e);
		}
	}

	@Override
	public void rename(String from, String to) throws AWSAPIException {
		SLATimeCollectionContext ctx = PushMetricDataCollector.getInstance().begin();
		Adapter.FTP ftp = Adapter.FTP.binding(this.id);
		try {
			try {
				if (!ftp.login()) return;
				// Both names are passed as given, with no directory change, so relative names
				// resolve against the directory the session starts in.
				ftp.rename(from, to);
				PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.execute",this.model.getAppId(),this.model.getId(),this.model.getName()+"[rename]",null);
			} finally {
				ftp.close();
			}
		} catch(Exception e) {
			PushMetricDataCollector.getInstance().collection(ctx,"CC.FTP.failing",this.model.getAppId(),this.model.getId(),this.model.getName()+"[rename]",e);
			throw transEx(e);
		}
	}
	
	// Runtime exceptions are rethrown as-is; checked ones are wrapped
	private AWSAPIException transEx(Exception e) {
		// Never returns normally. The return type only lets callers write throw transEx(e), so the
		// compiler sees that the catch block ends there.
		if (e instanceof RuntimeException) {
			throw (RuntimeException) e;
		}
		throw new AWSAPIException(e);
	}

}
