/*
 * Exposes two operations, as open-API mappings and web-service operations, that add a user account
 * to a development team or remove it. Each passes the team ID and account straight to the local
 * SDK and returns the result as text.
 */
package com.evvalio.sdk.service;

import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.HandlerType;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.service.response.StringResponse;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * 应用管理(AMC)接口
 */
@Controller(type = HandlerType.OPENAPI, apiName = "AMC API", desc = "应用管理(AMC)接口")
@WebService(serviceName = "AMCApi")
public class AMCApi {
	
	@Mapping(value="portal.user.addDevTeamMember",desc = "添加一个成员到开发小组中")
	public StringResponse addDevTeamMember(
			@WebParam(name="teamId") @Param(desc="开发小组ID")String teamId,
			@WebParam(name="uid") @Param(desc="用户账户")String uid){
		StringResponse r = new StringResponse();
		// String.valueOf turns whatever addTeamMember returns into its string form, and that text
		// becomes the response data.
		r.setData(String.valueOf(SDK.getAMCAPI().addTeamMember(teamId, uid)));
		return r;
	}
	
	@Mapping(value="portal.user.removeDevTeamMember",desc = "从开发小组中删除一个成员")
	public StringResponse removeDevTeamMember(
			@WebParam(name="teamId") @Param(desc="开发小组ID")String teamId,
			@WebParam(name="uid") @Param(desc="用户账户")String uid){
		StringResponse r = new StringResponse();
		// The result is converted the same way as in addDevTeamMember, so callers read the outcome
		// from the response text.
		r.setData(String.valueOf(SDK.getAMCAPI().removeTeamMember(teamId, uid)));
		return r;
	}
	
}
