/*
 * Routes workflow history SQL to archive tables whenever the SAD API reports support and finds an
 * archive index for an instance. The index has the form "scheduleNo:dsName". The SQL's history
 * table name is rewritten to its mapped archive prefix plus the schedule number, then run either
 * on the local connection or on a remote data source from the CC API. Instances without an index
 * run the original SQL, except in get, which returns null instead. The class also lists usable
 * partitions, renders the archive picker for page templates, and runs one future per partition,
 * polling until all finish and merging their results.
 */
package com.evvalio.sdk.local.api.util;

import com.evvalio.bpms.bpmn.engine.model.run.delegate.ProcessInstance;
import com.evvalio.bpms.commons.database.JQueryParser;
import com.evvalio.bpms.commons.database.RowMapper;
import com.evvalio.bpms.commons.query.Query;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.bpms.util.UtilSerialize;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.SADSupport;
import com.evvalio.sdk.local.api.cc.jedis.ClusterCommandExecutionFailureException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

public class SADUtil {

	/**
	 * Matches the id and name "archives" that setTemplate gives its picker input.
	 */
	public static final String PARTITION_ARG = "archives";

	/**
	 * The USE_ constants are the useType values setTemplate tests; USE_NULL matches none of its
	 * branches, so only the script with the option list is emitted.
	 */
	public static final int USE_NULL = -1;
	
	public static final int USE_PRM_PROCESS = 0;
	
	public static final int USE_PRM_TASK = 1;

	/**
	 * For 工作台 行为
	 * return: <tr><td></td><td></td></tr>
	 */
	public static final int USE_PRM_WORKBENCH = 2;
	
	/**
	 * For 工作列表页面 行为
	 */
	public static final int USE_PRM_WORKLIST = 3;
	
	
	public static final String TABLE_PROCESS = "WFC_PROCESS";
    public static final String TABLE_WFH_TRANSITION = "WFH_TRANSITION";

	public static final String TABLE_TASK = "WFH_TASK";
	public static final String TABLE_VAR = "WFH_VAR";
	public static final String TABLE_WFH_COMMENT = "WFH_COMMENT";
	
	/**
	 * A data-source name equal to this, or an empty one, means the archive table lives in the
	 * local database.
	 */
	private static final String DB_RES_LOCAL = "_local";
	
	/**
	 * Only partitions in state 1 or 3 are queried or offered; every other state is skipped.
	 */
	private static final int PARTITION_STATE_1 = 1;
	private static final int PARTITION_STATE_3 = 3;
	
	// 历史表名到归档表名前缀的映射
	private static Map<String, String> tables = new CaseInsensitiveMap<>();

	static {
		// Keys are matched case-insensitively, so "wfh_task" and "WFH_TASK" both map to
		// "WFA_TASK".
		tables.put(TABLE_PROCESS, "WFA_PROCESS");
		tables.put(TABLE_TASK, "WFA_TASK");
		tables.put(TABLE_WFH_TRANSITION, "WFA_TRANSITION");
		tables.put(TABLE_VAR, "WFA_VAR");
		tables.put(TABLE_WFH_COMMENT, "WFA_COMMENT");
		tables.put("WFH_FORMSNAPSHOT", "WFA_FORMSNAPSHOT");
		tables.put("WFH_FORMPRINT", "WFA_FORMPRINT");
		tables.put("WFH_URLTOKEN", "WFA_URLTOKEN");
	}

	/**
	 * Walks partitions in the order listPartitions returns them and returns the id of the first
	 * one in state 1 or 3, with dataPolicy 1 or 2, where the query restricted to that single
	 * partition counts at least one row. Returns null when SAD is unsupported, the list is null,
	 * or no partition has rows.
	 */
	public static String getExistData(SADSupport<?> query){
	    if(!SDK.getSADAPI().isSupportSAD()){
	        return null;
	    }
	    List<Map<String, Object>> list = SDK.getSADAPI().listPartitions();
        if (list != null) {
            for (Map<String, Object> map : list) {
                int partitionState = (int) map.get("partitionState");
                int dataPolicy = (int) map.get("dataPolicy");
                //只在该分区是正常的时候才查询
                if(partitionState != PARTITION_STATE_1 && partitionState != PARTITION_STATE_3){
                    continue;
                }
                if (dataPolicy == 1 || dataPolicy == 2) {
                    String id = (String) map.get("id");
                    long count = ((Query) query.partition(new String[] {id})).count();
                    if (count > 0) {
                        return id;
                    }
                }
            }
        }
	    return null;
	}
	
	/**
	 * Unlike getExistData, this accepts any non-zero dataPolicy. It returns an empty array when
	 * nothing qualifies, and null when SAD is unsupported or the partition list is null.
	 */
	public static String[] getActivePartition(){
	    if(SDK.getSADAPI().isSupportSAD()){
	        List<Map<String, Object>> list = SDK.getSADAPI().listPartitions();
	        if (list != null) {
	            List<String> partitions = new ArrayList<>();
	            for (Map<String, Object> map : list) {
					int dataPolicy = (int) map.get("dataPolicy");
				int partitionState = (int) map.get("partitionState");
	                if(dataPolicy != 0){
                        if(partitionState != PARTITION_STATE_1 && partitionState != PARTITION_STATE_3){
                            continue;
                        }
	                    partitions.add((String) map.get("id"));
	                }
	            }
	            return partitions.toArray(new String[0]);
	        }
	    }
	    return null;
	}
	
	//模板相关
	public static void setTemplate(Map<String, Object> macroLibraries,int useType){
	    List<Map<String, Object>> options = new ArrayList<>();
	    String display = "display:none;";
	    if(SDK.getSADAPI().isSupportSAD()){
        	display = "";
            List<Map<String, Object>> list = SDK.getSADAPI().listPartitions();
            if (list != null) {
                for (Map<String, Object> map : list) {
                    int dataPolicy = (int) map.get("dataPolicy");
                    int partitionState = (int) map.get("partitionState");
                    // 根据各处调用的情况不同,dataPolicy值对应不同，展示的条件也不同
                    boolean addOption = false;
                    if(useType == USE_PRM_PROCESS || useType == USE_PRM_TASK){
                        if (partitionState == PARTITION_STATE_1 || partitionState == PARTITION_STATE_3) {
                            if (dataPolicy == 2 || dataPolicy == 1) {
                                addOption = true;
                            }
                        }
                        
                    }else{
                        if (partitionState == PARTITION_STATE_1 || partitionState == PARTITION_STATE_3) {
                            if (dataPolicy == 2) {
                                addOption = true;
                            }
                        }
                        
                    }
                    if (addOption) {
                        Map<String, Object> option = new HashMap<>();
                        option.put("value", map.get("id"));
                        option.put("text", map.get("subject"));
                        options.add(option);
                    }
                }
            }
        }
	    StringBuilder html = new StringBuilder();
	    if(useType == USE_PRM_PROCESS){
	        // The process layout is a full four-cell row; the trailing empty title and cell only
	        // fill the second column pair.
	        html.append("<tr style=\"" + display +"\">");
	        html.append("<td class=\"awsui-ux-title\">" + "归档期间" + "</td>");
	        html.append("<td>");
	        html.append("<input type=\"text\" id=\"archives\" name=\"archives\" class=\"awsui-combobox\">");
	        html.append("</td>");
	        //占位使用
	        html.append("<td class=\"awsui-ux-title\">" + "</td>");
	        html.append("<td>");
	        html.append("</td>");
	        html.append("</tr>");
	    }else if(useType == USE_PRM_TASK){
	        // The task layout emits bare cells with no tr, so it must be placed inside a row the
	        // template already opens.
	        html.append("<td class=\"awsui-ux-title\" style=\""+display +"\">" + "归档期间" + "</td>");
	        html.append("<td style=\"" + display +"\">");
	        html.append("<input type=\"text\" id=\"archives\" name=\"archives\" class=\"awsui-combobox\">");
	        html.append("</td>");
	    }else if(useType == USE_PRM_WORKBENCH || useType == USE_PRM_WORKLIST){
	        html.append("<tr style=\"" + display +"\">");
	        html.append("<td class=\"awsui-ux-title\">" + "归档期间" + "</td>");
	        html.append("<td>");
	        // This input has no name attribute, so a normal form post does not submit it; the
	        // value has to be read by id.
	        html.append("<input type=\"text\" id=\"archives\" class=\"awsui-combobox\">");
	        html.append("</td>");
	        html.append("</tr>");
	    }
        // The key gets the markup followed by a script defining archivelist as a JSON array of
        // {value: partition id, text: subject} objects.
        macroLibraries.put("SADArchive", html + "<script> var archivelist = " + UtilSerialize.toJSONString(options) + ";</script>");
	}

	/**
	 * The caller owns conn and must close it; this overload never closes it.
	 */
	public static <T> T getByProcess(Connection conn,String processInstId, String sql, String table, RowMapper<T> rowMapper,Object[] args){
	    return get(conn,true,processInstId, sql, table, rowMapper, args);
	}
	
	public static <T> T getByProcess(String processInstId, String sql, String table, RowMapper<T> rowMapper,Object[] args){
	    Connection conn = DBSql.open();
        try {
            return getByProcess(conn,processInstId, sql, table, rowMapper, args);
        } finally {
            DBSql.close(conn);
        }
    }

	public static <T> T getByTask(String taskInstId, String sql, String table, RowMapper<T> rowMapper,Object[] args){
		Connection conn = DBSql.open();
		try {
			return get(conn,false,taskInstId, sql, table, rowMapper, args);
		}finally {
			DBSql.close(conn);
		}
	}

    /**
     * Returns null when id is empty, SAD is unsupported, or no archive index exists; unlike query
     * and update, it never falls back to the live table. For index "07:ds1", scheduleNo is "07"
     * and dsName is "ds1", so the query runs remotely and conn is ignored. For index "07", dsName
     * is "" and the query runs on conn.
     */
    @SuppressWarnings("unchecked")
	private static <T> T get(Connection conn,boolean isProcess, String id, String sql, String table, RowMapper<T> rowMapper,Object[] args){
		if(UtilString.isEmpty(id)){
			return null;
		}
        String archiveIndex = SDK.getSADAPI().isSupportSAD()?
				(isProcess?SDK.getSADAPI().queryPartitionIndexByProcessInstId(id):SDK.getSADAPI().queryPartitionIndexByTaskInstId(id)) : null;
		if (!UtilString.isEmpty(archiveIndex)) {
			String[] archive = archiveIndex.split(":");
			String dsName = archive.length == 1 ? "" : archive[1];
			String scheduleNo = archive[0];
			String tmpSql = toArchiveTable(sql,table,scheduleNo);
			if(isLocal(dsName)){
                return (T) DBSql.getObject(conn, tmpSql,rowMapper,args);
            }else{
                return (T) SDK.getCCAPI().getRDSAPI(dsName).getObject(tmpSql,rowMapper,args);
            }
		}
		return null;
	}
	
	public static int update(String instId, String sql, String table, Object[] args) {
        Connection conn = DBSql.open();
        try {
            return update(conn,instId, sql, table, args);
        } finally {
            DBSql.close(conn);
        }
	}

	/**
	 * Always looks up the index by process instance id, even when instId is a task id. Both local
	 * paths go through DBSql.getInt without a caller connection.
	 */
	public static int getInt(String instId, String sql, String table, Object[] args) {
		String archiveIndex = SDK.getSADAPI().isSupportSAD()?SDK.getSADAPI().queryPartitionIndexByProcessInstId(instId):null;
		if (!UtilString.isEmpty(archiveIndex)) {
			String[] archive = archiveIndex.split(":");
			String dsName = archive.length == 1 ? "" : archive[1];
			String scheduleNo = archive[0];
			String tmpSql = toArchiveTable(sql,table,scheduleNo);
			if(isLocal(dsName)){
				return DBSql.getInt(tmpSql, args);
			}else{
				return SDK.getCCAPI().getRDSAPI(dsName).getInt(tmpSql, args);
			}
		}else {
			return DBSql.getInt(sql, args);
		}
	}



	/**
	 * Turns named parameters into positional ones. The parser yields prepared SQL plus the
	 * parameter names in order, and each slot takes paraMap's value for that name; a name missing
	 * from the map becomes a null argument.
	 */
	public static int update(String instId, String sql, String table, Map<String, Object> paraMap) {
        JQueryParser jQueryParser = new JQueryParser(sql, paraMap);
        String psql = jQueryParser.getPreparedSql();
        List<String> ns = jQueryParser.getParaNames();
        Object[] args = new Object[ns.size()];
        for (int i = 0; i < ns.size(); i++) {
            args[i] = paraMap.get(ns.get(i));
        }
        return update(instId, psql, table, args);
	}
	
    /**
     * On the remote path the update runs through the RDS API rather than on conn, so it is not
     * part of whatever conn is doing.
     */
    public static int update(Connection conn,String instId, String sql, String table, Object[] args) {
        String archiveIndex = SDK.getSADAPI().isSupportSAD() ? SDK.getSADAPI().queryPartitionIndexByProcessInstId(instId) : null;
        if (!UtilString.isEmpty(archiveIndex)) {
            String[] archive = archiveIndex.split(":");
            String dsName = archive.length == 1 ? "" : archive[1];
            String scheduleNo = archive[0];
            String tmpSql = toArchiveTable(sql, table, scheduleNo);
            if(isLocal(dsName)){
                return DBSql.update(conn, tmpSql, args);
            }else{
                return SDK.getCCAPI().getRDSAPI(dsName).update(tmpSql, args);
            }
        } 
        return DBSql.update(conn, sql, args);
    }
	
	/**
	 * Unarchived instances read the live table through DBSql without a caller connection.
	 */
	public static <T> List<T> query(String instId, String sql, String table, RowMapper<T> rowMapper,Object[] args) {
        String archiveIndex = SDK.getSADAPI().isSupportSAD() ? SDK.getSADAPI().queryPartitionIndexByProcessInstId(instId) : null;
		if (!UtilString.isEmpty(archiveIndex)) {
			String[] archive = archiveIndex.split(":");
			String dsName = archive.length == 1 ? "" : archive[1];
			String scheduleNo = archive[0];
			String tmpSql = toArchiveTable(sql,table,scheduleNo);
			if(isLocal(dsName)){
				return DBSql.query(tmpSql, rowMapper, args);
			}else{
				return SDK.getCCAPI().getRDSAPI(dsName).query(tmpSql, rowMapper, args);
			}
		}
		return DBSql.query(sql, rowMapper, args);
	}
	
	/**
	 * True only when SAD is supported and the instance has a non-empty archive index.
	 */
	public static boolean isArchive(String instId){
	    if(!SDK.getSADAPI().isSupportSAD()){
	        return false;
	    }
        String archiveIndex = SDK.getSADAPI().queryPartitionIndexByProcessInstId(instId);
	    return !UtilString.isEmpty(archiveIndex);
	}
	
	public static boolean isArchive(ProcessInstance processInst){
	   return isArchive(processInst.getId());
	}
	
	/**
	 * Returns the partition id, not the "scheduleNo:dsName" index used by the routing methods.
	 */
	public static String getArchive(String instId){
	    if(!SDK.getSADAPI().isSupportSAD()){
            return null;
        }
	    return SDK.getSADAPI().queryPartitionIdByProcessInstId(instId);
	}

    /**
     * True when the array is non-empty and SAD is supported; it does not check that the ids exist.
     */
    public static boolean isSad(String[] partition) {
        if(UtilString.isEmpty(partition) || !SDK.getSADAPI().isSupportSAD()){
	        return false;
	    }
	    return true;
    }

	/**
	 * Splits on commas without trimming, so "a,b" gives ["a","b"] and "a, b" gives ["a"," b"].
	 */
	public static String[] toPartition(String partition){
		if(UtilString.isEmpty(partition)){
			return null;
		}
		return partition.split(",");
	}

	/**
	 * Appends the schedule number to the mapped prefix, for example WFH_TASK with "07" gives
	 * "WFA_TASK_07".
	 */
	public static String toArchiveTable(String tableName,String scheduleNo){
		String tmp = tables.get(tableName)+"_"+scheduleNo;
		return tmp;
	}

	/**
	 * The table name is used as a case-insensitive regular expression and every match is replaced.
	 * With table WFH_TASK and scheduleNo "07", "select * from wfh_task t where t.id=?" becomes
	 * "select * from WFA_TASK_07 t where t.id=?".
	 */
	public static String toArchiveTable(String sql, String tableName, String scheduleNo) {
		String archiveTable = toArchiveTable(tableName, scheduleNo);
		return Pattern.compile(tableName, Pattern.CASE_INSENSITIVE).matcher(sql).replaceAll(archiveTable);
	}

	public static boolean isLocal(String dsName) {
		if(UtilString.isEmpty(dsName) || DB_RES_LOCAL.equals(dsName)){
			return true;
		}
		return false;
	}

	/**
	 * Sums the per-partition counts, skipping null entries; a null or empty collection gives 0.
	 */
	public static long countResult(Collection<Long> collection) {
		long count = 0;
		if(collection!=null) {
			for (Long l : collection) {
				if (l != null) {
					count = count + l;
				}
			}
			return count;
		}
		return count;
	}

	/**
	 * Flattens per-partition lists into one new list, skipping null lists, and keeps each list's
	 * element order.
	 */
	public static <T> List<T> collectResult(Collection<List<T>> collection){
		List<T> v = new ArrayList<>();
		if(collection!=null) {
			for (List<T> t : collection) {
				if (t != null) {
					v.addAll(t);
				}
			}
			return v;
		}
		return v;
	}

	/**
	 * Partition ids that getPartition cannot resolve get no task at all. If an id repeats,
	 * getFuture runs for each copy, but only the last future is kept. The returned values come
	 * from a HashMap, so they are not in partition order.
	 */
	public static <T> Collection<T> partitionQ(String[] partitions,SADTask<T> task){
		Map<String,Future<T>> futures = new LinkedHashMap<>();
		for(String partitionId:partitions){
		    Map<String, Object> partition = SDK.getSADAPI().getPartition(partitionId);
		    if(partition != null){
		        futures.put(partitionId, task.getFuture(partitionId));
		    } 
		}
		return collectResults(futures);
	}

	/**
	 * Polls every future, sleeping 10 ms between passes, until a pass finds none still running.
	 * saveGuard makes sure each successful result is fetched and stored only once.
	 */
	public static <T> Collection<T> collectResults(Map<String,Future<T>> map){
		Map<String,T> esults = new HashMap<>();
		boolean completed = false;
		Map<String, Throwable> aggregatedClusterExecExceptions = new HashMap<>();
		Set<String> saveGuard = new HashSet<>();
		while (!completed) {
			// assume completed
			completed = true;
			for(Map.Entry<String,Future<T>> entry:map.entrySet()) {
				// check if we still waiting for completion of cluster tasks
				if (!entry.getValue().isDone() && !entry.getValue().isCancelled()) {
					completed = false;
					continue;
				}

				// check if we already have collected the results
				try {
					String futureId = entry.getKey();
					if (!saveGuard.contains(futureId)) {
						T tmp = entry.getValue().get();
						esults.put(futureId,tmp);
						saveGuard.add(futureId);
					}
				} catch (ExecutionException ex) {
					// A failed future is never added to saveGuard, so it is fetched again on every
					// later pass. Its cause is overwritten under the same key each time.
					aggregatedClusterExecExceptions.put(entry.getKey(), ex.getCause());
				} catch (InterruptedException ex) {
					// Re-setting the interrupt flag makes the following Thread.sleep throw at
					// once, which ends the loop through the catch below.
					Thread.currentThread().interrupt();
					aggregatedClusterExecExceptions.put(entry.getKey(), ex.getCause());
					break;
				}
			}

			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
				completed = true;
				Thread.currentThread().interrupt();
			}
		}
		// If any partition failed, the results that succeeded are discarded and the collected
		// causes are thrown together.
		if (!aggregatedClusterExecExceptions.isEmpty()) {
			throw new ClusterCommandExecutionFailureException(new ArrayList<>(aggregatedClusterExecExceptions.values()));
		}
		return esults.values();
	}

	/**
	 * Called once per resolved partition id; the returned future must already be running, because
	 * collectResults only polls it.
	 */
	public interface SADTask<T>{
		Future<T> getFuture(String partitionId);
	}

}
