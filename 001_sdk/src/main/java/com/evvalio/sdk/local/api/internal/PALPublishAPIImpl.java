/*
 * Publishes a PAL repository through the PublishAPIManager singleton, passing the publish record
 * and its list entries and returning the manager's string result. Any exception, checked or
 * runtime, is rethrown wrapped in AWSAPIException.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.coe.pal.manage.publish.PublishAPIManager;
import com.evvalio.coe.pal.manage.publish.model.PublishHistoryModel;
import com.evvalio.coe.pal.manage.publish.model.PublishListHistoryModel;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.sdk.local.api.PALPublishAPI;

import java.util.List;

public final class PALPublishAPIImpl implements PALPublishAPI {

	@Override
	public String publishPALRepository(PublishHistoryModel publish, List<PublishListHistoryModel> list)
			throws AWSAPIException {
		try {
			return PublishAPIManager.getInstance().publishPALRepository(publish, list);
		} catch (Exception e) {
			throw new AWSAPIException(e);
		}
	}

}
