/*
 * Stand-in for the platform's user photo handler, which is not in this repository. A user's photo
 * is the file stored for them in the "!photo-" repository of the platform app (group: the user id).
 */
package com.evvalio.bpms.server.fs.impl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.exception.AWSException;

public class PhotoProcessor {

	/** The URL of the user's photo; empty when none was stored. */
	public static String getPhotoUrl(UserContext me, String uid) {
		File dir = new File(new DCContext(me, DCProfileManager.getDCProfile("_bpm.platform", "!photo-"), "_bpm.platform", uid, null, null).getPath());
		if (!dir.isDirectory()) {
			return "";
		}
		try (Stream<Path> files = Files.walk(dir.toPath())) {
			Optional<Path> photo = files.filter(Files::isRegularFile).findFirst();
			return photo.isPresent() ? photo.get().toUri().toString() : "";
		} catch (IOException e) {
			throw new AWSException(e);
		}
	}
}
