/*
 * Wraps the SAD add-on's partition services: each method checks that the add-on app is active,
 * then forwards its arguments as a parameter map in an ASLP call made under the platform's app
 * context. A reply that is not ok is rethrown through APIErrorHander as an AWSForbiddenException
 * carrying the reply message. When the add-on is inactive, the query methods return empty results
 * (an empty string, an empty list or an empty map), while create, execute, remove and reload
 * throw. The id lookups chain two calls: they first ask which partition index holds an instance,
 * then scan listPartitions for the matching configuration.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.SADAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SADAPIImpl implements SADAPI {

	@Override
	public boolean isSupportSAD(){
		// Every other method calls this first, so activation is checked again on each call rather
		// than cached.
		return SDK.getAppAPI().isActive("com.evvalio.apps.addons.sad");
	}
	
	@Override
	public String queryPartitionIdByProcessInstId(String processInstId){
		// An inactive add-on yields an empty index, which getIdByIndex turns into null.
		String index = this.queryPartitionIndexByProcessInstId(processInstId);
		return getIdByIndex(index);
	}
	
	public String queryPartitionIdByTaskInstId(String taskInstId){
		String index = this.queryPartitionIndexByTaskInstId(taskInstId);
		return getIdByIndex(index);
	}
	
	// 分表index与partitionIndex相同或以“partitionIndex:”开头时视为匹配，返回该分表配置的id
	private String getIdByIndex(String s){
		// A null or empty index means no partition, so the list call is skipped.
		if(UtilString.isEmpty(s)){
			return null;
		}
		List<Map<String,Object>> list = this.listPartitions();
		if(list != null){
			for(Map<String,Object> o : list){
				// A match is either exact equality or a prefix followed by a colon: index "p2:7"
				// matches partitionIndex "p2", but "p20" does not, since it neither equals "p2"
				// nor starts with "p2:". The first matching entry in list order wins.
				if(s.equals((String)o.get("partitionIndex")) || s.startsWith(o.get("partitionIndex") + ":")){
					return (String)o.get("id");
				}
			}
		}
		return null;
	}
	
	@Override
	public Map<String,Object> getPartition(String id) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", id);
			// The call goes out under the platform's app context, not under the add-on's own
			// context.
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/getPartition", params);
			if(ro.isOk()){
				// The partition map is returned as the app sent it; the cast is unchecked.
				return (Map<String,Object>)ro.get("partition");
			}else{
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}
		// Collections.EMPTY_MAP is immutable, so callers must not write to the map returned when
		// SAD is inactive.
		return Collections.EMPTY_MAP;
	}
	
	/**
	 * 列出所有的已配置完成的数据分表，数据分表在数据库中完成基本配置数据后，需要执行（execute）操作后才建立实际的物理分表与数据视图
	 */
	@Override
	public List<Map<String,Object>> listPartitions(){
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/listPartitions", params);
			if(ro.isOk()){
				// Each entry is a map, and getIdByIndex relies on its partitionIndex and id keys.
				return (List<Map<String,Object>>)ro.get("list");
			}else{
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}
		// A new mutable empty list is returned here, unlike the immutable empty map returned by
		// getPartition.
		return new ArrayList<Map<String,Object>>();
	}
	
	/**
	 * 基于流程实例编号，反向查询此流程实例编号被存储到哪张分表中。
	 * 
	 * @param processInstId
	 * @return 返回分表的index值，未启用SAD时返回""
	 */
	@Override
	public String queryPartitionIndexByProcessInstId(String processInstId) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("processInstId", processInstId);
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/queryPartitionIndexByProcessInstId", params);
			if(ro.isOk()){
				return (String)ro.get("index");
			}else{
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}
		// An empty string, not null, signals that SAD is off; a null index can still come from a
		// reply that lacks the field.
		return "";
	}
	
	@Override
	public String queryPartitionIndexByTaskInstId(String taskInstId) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("taskInstId", taskInstId);
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/queryPartitionIndexByTaskInstId", params);
			if(ro.isOk()){
				return (String)ro.get("index");
			}else{
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}
		return "";
	}
	
	/**
	 * 创建一个分区，可以基于此建立一个基本的数据分表配置，注意，此时只是建立配置数据，真正创建分表和数据库视图，还需要执行相关操作。
	 * @param rangeType 分区方式
	 * @param rangeValue 分区范围值
	 * @param memo 说明
	 * @param optUser 操作人（UID）
	 * @param dataPolicy 数据策略
	 * @param ccId 抄送范围值
	 * @return 新建分表配置的id
	 */
	@Override
	public String createPartition(String rangeType, String rangeValue, String memo, String optUser, int dataPolicy,String ccId) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("rangeType", rangeType);
			params.put("rangeValue", rangeValue);
			params.put("memo", memo);
			params.put("optUser", optUser);
			// dataPolicy is boxed into an Integer inside the map.
			params.put("dataPolicy", dataPolicy);
			params.put("ccId", ccId);
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/createPartition", params);
			if(ro.isOk()){
				return (String)ro.get("id");
			}else{
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}
		// Creation has no fallback: with SAD inactive, it always throws.
		throw APIErrorHander.causeThrowable(new AWSForbiddenException("SAD流程实例分库分表服务暂不可用"));
	}
	
	/**
	 * 执行一个分区，可以将指定id的数据分表配置进行实例化（即创建分表和数据库视图）
	 * @param id 分表编码
	 * @param optUser 操作人（UID）
	 */
	@Override
	public void executePartition(String id,String optUser) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", id);
			params.put("optUser", optUser);
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/executePartition", params);
			// Success returns nothing; only a failed reply produces an exception.
			if(!ro.isOk()){
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}else{
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("SAD流程实例分库分表服务暂不可用"));
		}
	}
	
	/**
	 * 删除一个数据分表配置，会同时删除分表和相应的数据库视图，利用此方法可以删除已经通过执行（executePartition）方法建立的“已实例化”的分表和数据库视图
	 * @param id 要删除的数据分表配置编码
	 */
	@Override
	public void removePartition(String id) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", id);
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/removePartition", params);
			if(!ro.isOk()){
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}else{
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("SAD流程实例分库分表服务暂不可用"));
		}
	}
	
	/**
	 * 更新分表配置后，需要重新加载配置，使得全局生效
	 * @param id 分表编码
	 */
	@Override
	public void reloadGlobalLinkOfPartition(String id) {
		if(this.isSupportSAD()){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", id);
			ResponseObject ro = SDK.getAppAPI().callASLP(SDK.getAppAPI().getAppContext("_bpm.platform"), "aslp://com.evvalio.apps.addons.sad/reloadGlobalLinkOfPartition", params);
			if(!ro.isOk()){
				throw APIErrorHander.causeThrowable(new AWSForbiddenException(ro.getMsg()));
			}
		}else{
			throw APIErrorHander.causeThrowable(new AWSForbiddenException("SAD流程实例分库分表服务暂不可用"));
		}
	}
}
