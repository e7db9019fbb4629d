/*
 * Stand-in for the platform's form file helper, which is not in this repository.
 */
package com.evvalio.bpms.commons.formfile;

import com.evvalio.bpms.commons.formfile.dao.FormFileDao;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.fs.DCContext;
import com.evvalio.bpms.server.fs.dc.DCProfileManager;

public class FormFileUtil {

	private static final FormFileUtil INSTANCE = new FormFileUtil();

	public static FormFileUtil getInstance() {
		return INSTANCE;
	}

	/**
	 * Removes the file's row from WFC_FORMFILES and its content from the "!form-ui-file-"
	 * repository, where it is filed under its id and field name.
	 */
	public void removeFile(UserContext me, String formFileId, String appId, String boDefId, String boItemName, String fileName) {
		new FormFileDao().delete(formFileId);
		new DCContext(me, DCProfileManager.getDCProfile(appId, "!form-ui-file-"), appId, formFileId, boItemName, fileName).getFile().delete();
	}
}
