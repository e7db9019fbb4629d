/*
 * Stand-in for the platform's form snapshot helper, which is not in this repository. A snapshot is
 * a row of WFH_FORMSNAPSHOT; its files lie in the "-snapshot-" repository of the process's app,
 * under the process instance id and then the snapshot id.
 */
package com.evvalio.bpms.form.engine.helper.snapshot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.exception.AWSException;

public class SnapshotControlUtil {

	/** Removes the snapshots of the process instance, rows and files. */
	public static void removeSnapshot(String processInstId) {
		DBSql.update("DELETE FROM WFH_FORMSNAPSHOT WHERE PROCESSINSTID=?", processInstId);
		for (File dir : getSnapshotDirs(processInstId)) {
			try (Stream<Path> paths = Files.walk(dir.toPath())) {
				for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(p);
				}
			} catch (IOException e) {
				throw new AWSException(e);
			}
		}
	}

	/** The snapshot folders of the process instance, one for each app that holds some. */
	public static List<File> getSnapshotDirs(String processInstId) {
		List<File> dirs = new ArrayList<File>();
		File[] apps = DCContext.getDCFolder().listFiles();
		for (int i = 0; apps != null && i < apps.length; i++) {
			String appId = apps[i].getName();
			File dir = new File(new DCContext(null, DCProfileManager.getDCProfile(appId, "-snapshot-"), appId, processInstId, null, null).getPath());
			if (dir.isDirectory()) {
				dirs.add(dir);
			}
		}
		return dirs;
	}
}
