/*
 * Exposes the document-center file repository through singleton helpers: profile lookup, stream
 * read and write, and copying between two contexts. It also offers password-based AES encryption
 * of byte arrays, where any exception from the cipher is rethrown as AWSAPIException.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.resource.plugin.profile.DCPluginProfile;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.bpms.server.fs.dc.DCUtil;
import com.evvalio.bpms.server.fs.file.ReadDCFile;
import com.evvalio.bpms.server.fs.file.WriteDCFile;
import com.evvalio.bpms.util.AES;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.api.DCAPI;

import java.io.InputStream;

public class DCAPIImpl implements DCAPI {

	@Override
	public DCPluginProfile getDCProfile(String appId, String repositoryName) {
		return DCProfileManager.getDCProfile(appId, repositoryName);
	}

	@Override
	public boolean write(InputStream stream, DCContext context) {
		// The DCContext decides where the stream is stored; the returned flag is the writer's own
		// success result.
		return WriteDCFile.getInstance().write(stream, context);
	}

	@Override
	public InputStream read(DCContext context) {
		return ReadDCFile.getInstance().read(context);
	}

	@Override
	public boolean copyDCFile(DCContext sourceContext, DCContext targetContext) {
		// Source and target are both full contexts, so a file can be copied across apps or
		// repositories.
		return DCUtil.getInstance().copyDCFile(sourceContext, targetContext);
	}

	@Override
	public byte[] encrypt(byte[] dataStr,String passwd) throws AWSAPIException {
		try {
			// Any exception, checked or not, is wrapped in AWSAPIException so callers handle one
			// exception type; decrypt does the same.
			return AES.encrypt(dataStr, passwd);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

	@Override 
	public byte[] decrypt(byte[] dataStr,String passwd) throws AWSAPIException {
		try {
			return AES.decrypt(dataStr, passwd);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

}
