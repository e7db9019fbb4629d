package com.evvalio.sdk.local.api;

import com.evvalio.coe.pal.manage.publish.model.PublishHistoryModel;
import com.evvalio.coe.pal.manage.publish.model.PublishListHistoryModel;
import com.evvalio.exception.AWSAPIException;

import java.util.List;

/**
 * 流程资产发布API
 *
 */
public interface PALPublishAPI {

	/**
	 *发布资产
	 * @param publishHisModel
	 * @param publishListHisLModels
	 * @return 返回是否发布成功的描述
	 * @throws AWSAPIException
	 */
	public String publishPALRepository(PublishHistoryModel publishHisModel, List<PublishListHistoryModel> publishListHisLModels) throws AWSAPIException;
}
