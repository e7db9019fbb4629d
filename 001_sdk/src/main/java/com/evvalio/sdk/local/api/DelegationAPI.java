package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.security.delegation.model.DelegationModel;
import com.evvalio.exception.AWSAPIException;

import java.util.Date;
import java.util.List;

/**
 * 委派管理的API
 * 
 * 
 */
public interface DelegationAPI {

	/**
	 * 创建委派规则的模型对象
	 * 
	 * @param model
	 */
	void create(DelegationModel model) throws AWSAPIException;

	/**
	 * 根据委派模型ID删除
	 * 
	 * @param id
	 */
	void remove(String id) throws AWSAPIException;

	/**
	 * 更改委派到哪个用户
	 * 
	 * @param id
	 * @param newDelegate_user_id
	 */
	void changeDelegateUser(String id, String newDelegate_user_id) throws AWSAPIException;

	/**
	 * 更改委派到哪个用户
	 * 
	 * @param id
	 * @param newDelegate_user_id
	 * @param orgId
	 * @param orgName
	 * @param roleId
	 * @param roleName
	 * @param starttime
	 * @param endtime
	 * @throws AWSAPIException
	 */
	void changeDelegateUser(String id, String newDelegate_user_id,String orgId,String orgName,String roleId,String roleName,String starttime,  String endtime) throws AWSAPIException;

	/**
	 * 更改委派结束日期
	 * 
	 * @param id
	 * @param newEndDate
	 */
	void changeEndtime(String id, Date newEndDate) throws AWSAPIException;

	/**
	 * 获取委派模型
	 * 
	 * @param id
	 * @return DelegationModel
	 */
	DelegationModel getModel(String id);

	/**
	 * 获取委派申请人的所有委派信息(无论有无在期限内)
	 * 
	 * @param applicant_user_id
	 * @return
	 */
	List<DelegationModel> getListByApplicantUser(String applicant_user_id);

	/***
	 * 获取某个用户旗下有在期限内的 委派模型对象
	 * 
	 * @param delegate_to_user_id
	 * @return List<DelegationModel>
	 */
	List<DelegationModel> getListOfValidByDelegateUser(String delegate_to_user_id);

}
