/*
 * Adds or removes one user in a development team's member list and saves the team. Both methods
 * check the team id, look up the team and then the user, and reject a duplicate add or the removal
 * of a non-member. They then rebuild the list by joining the members with commas, pass that string
 * to AMCUtil.getMembersToList, and return the result of AppPlatformConfig.modifyTeam.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.apps.AppPlatformConfig;
import com.evvalio.apps.resource.AppTeam;
import com.evvalio.bpms.commons.amc.util.AMCUtil;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.exception.AWSObjectNotFindException;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.AMCAPI;

import java.util.List;

public class AMCAPIImpl implements AMCAPI {

	@Override
	public boolean addTeamMember(String teamId, String uid) {
		if(UtilString.isEmpty(teamId)){
			throw new AWSIllegalArgumentException("teamId", "EMPT");
		}
		AppTeam appTeam=AppPlatformConfig.getAppTeamById(teamId);
		if(appTeam==null){
			throw new AWSObjectNotFindException("开发小组未找到：teamId："+teamId);
		}
		UserModel um=SDK.getORGAPI().getUser(uid);
		if(um==null){
			throw new AWSIllegalArgumentException("uid参数非法");
		}
		// Closed accounts can't be added; removeTeamMember skips this check, so a closed user can
		// still be taken out.
		if(um.isClosed()){
			throw new AWSIllegalArgumentException("uid账户已经被注销");
		}
		List<String> memberList=appTeam.getMembers();
		if(memberList.contains(uid)){
			throw new AWSAPIException(new Exception("账户[" + uid + "]已经在开发小组中"));
		}
		// The list returned by getMembers is changed before it is rebuilt; the join drops the
		// trailing comma, e.g. members [a, b] become "a,b".
		memberList.add(uid);
		StringBuilder sb=new StringBuilder();
		for(String u:memberList){
			sb.append(u).append(",");
		}
		if(sb.length()>0){
			sb.setLength(sb.length()-1);
		}
		appTeam.setMembers(AMCUtil.getMembersToList(sb.toString()));
		boolean b=AppPlatformConfig.modifyTeam(appTeam);
		return b;
	}

	@Override
	public boolean removeTeamMember(String teamId, String uid) {
		if(UtilString.isEmpty(teamId)){
			throw new AWSIllegalArgumentException("teamId", "EMPT");
		}
		AppTeam appTeam=AppPlatformConfig.getAppTeamById(teamId);
		if(appTeam==null){
			throw new AWSObjectNotFindException("开发小组未找到：teamId："+teamId);
		}
		UserModel um=SDK.getORGAPI().getUser(uid);
		if(um==null){
			throw new AWSIllegalArgumentException("uid参数非法");
		}
		List<String> memberList=appTeam.getMembers();
		if(!memberList.contains(uid)){
			throw new AWSAPIException(new Exception("账户[" + uid + "]不在在开发小组中"));
		}
		// remove(Object) drops only the first matching entry.
		memberList.remove(uid);
		StringBuilder sb=new StringBuilder();
		for(String u:memberList){
			sb.append(u).append(",");
		}
		if(sb.length()>0){
			sb.setLength(sb.length()-1);
		}
		appTeam.setMembers(AMCUtil.getMembersToList(sb.toString()));
		boolean b=AppPlatformConfig.modifyTeam(appTeam);
		return b;
	}
	
}
