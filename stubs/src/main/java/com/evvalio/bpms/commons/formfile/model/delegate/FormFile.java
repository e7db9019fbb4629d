/*
 * Stand-in for the platform's read view of a form file, which is not in this repository: a file
 * uploaded to a file field of a BO record.
 */
package com.evvalio.bpms.commons.formfile.model.delegate;

import java.sql.Timestamp;

public interface FormFile {

	String getId();

	String getAppId();

	String getProcessInstId();

	String getTaskInstId();

	String getBoId();

	String getBoName();

	String getBoItemName();

	Timestamp getCreateDate();

	String getCreateUser();

	String getFileName();

	long getFileSize();

	String getRemark();

	String getExt1();

	int getSecurityLevel();
}
