/*
 * Stand-in for the platform's user photo handler, which is not in this repository. A user's photo
 * is the newest file stored for them in the "!photo-" repository of the platform app (group: the
 * user id): an upload of another kind leaves the older file beside it.
 */
package com.evvalio.bpms.server.fs.impl;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;

public class PhotoProcessor {

	/** The URL of the user's photo; empty when none was stored. */
	public static String getPhotoUrl(UserContext me, String uid) {
		File photo = getPhotoFile(me, uid);
		return photo == null ? "" : photo.toPath().toUri().toString();
	}

	/** The file of the user's photo; null when none was stored. */
	public static File getPhotoFile(UserContext me, String uid) {
		File dir = new File(new DCContext(me, DCProfileManager.getDCProfile("_bpm.platform", "!photo-"), "_bpm.platform", uid, null, null).getPath());
		if (!dir.isDirectory()) {
			return null;
		}
		Collection<File> files = FileUtils.listFiles(dir, null, true);
		return files.isEmpty() ? null : Collections.max(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
	}
}
