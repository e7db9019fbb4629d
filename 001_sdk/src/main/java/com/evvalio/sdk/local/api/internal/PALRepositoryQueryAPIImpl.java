/*
 * Builds repository-model queries in a fluent style and runs them through the
 * PALRepositoryQueryAPIManager singleton. Each filter setter writes one entry into a shared
 * criteria map. asc/desc and the orderBy methods set the sort direction and the order field.
 * list() hands the map, the sort settings and the workspace id to the manager in one call.
 * getProperty reads a single model's field as text through a separate query. The remaining methods
 * take their own arguments and pass them directly to the manager.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.coe.pal.repository.PALRepositoryQueryAPIManager;
import com.evvalio.coe.pal.repository.model.PALRepositoryModel;
import com.evvalio.coe.pal.ws.web.VersionUtil;
import com.evvalio.sdk.local.api.PALRepositoryQueryAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PALRepositoryQueryAPIImpl implements PALRepositoryQueryAPI {

	/**
	 * Holds the filter criteria under keys such as "fileNo" or "version", with values that may be
	 * a String, a boxed number, a Boolean or a List. Setting the same key again replaces the
	 * earlier value.
	 */
	private Map<String, Object> map = new HashMap<>();
	/**
	 * Set to true by asc() and to false by desc(). If neither is called, it keeps Java's default
	 * of false, which is what desc() sets.
	 */
	private boolean sortType;
	/**
	 * Stays null until one of the orderBy methods runs. Each of them overwrites it, so only the
	 * last call counts.
	 */
	private String orderByField;
	/**
	 * Only list() and getProperty read this field. The manager-delegating methods further down
	 * take their own wsId parameter, which shadows it.
	 */
	private String wsId;

	@Override
	public List<PALRepositoryModel> list() {
		// list() itself does not clear the map or the sort fields, so calling it again on the same
		// instance sends the same criteria.
		List<PALRepositoryModel> list = PALRepositoryQueryAPIManager.getInstance().list(sortType, orderByField, wsId, map);
		return list;
	}

	@Override
	public String getProperty(String id, String key) {
		List<String> ids = new ArrayList<String>();
		ids.add(id);
		// This goes through a separate instance with only the workspace and this id, so filters set
		// on this instance neither apply here nor get replaced.
		List<PALRepositoryModel> list = new PALRepositoryQueryAPIImpl().wsId(wsId).ids(ids).list();
		// A missing model gives the same null result as a key that getProperty does not know.
		if(list==null||list.isEmpty()){
			return null;
		}
		// When several models match, only the first one in the list is used.
		PALRepositoryModel model = list.get(0);
		// Every supported property is put into the map first, and then the one asked for is picked
		// out by key.
		Map<String,String> map1 = new HashMap<>();
		map1.put("parentId", model.getParentId());
		map1.put("fileId", model.getId());
		map1.put("fileNo", model.getNo());
		map1.put("fileName", model.getName());
		map1.put("version", VersionUtil.showVer(model.getVersion()));
		// Numeric fields become their decimal text through string concatenation, so a level of 3
		// is stored as "3".
		map1.put("fileLevel", model.getLevel()+"");
		map1.put("fileDesc", model.getDesc());
		map1.put("fileInput", model.getInput());
		map1.put("fileOutput", model.getOutput());
		map1.put("fileOwnerUser", model.getOwnerUser());
		map1.put("fileOwnerDept", model.getOwnerDept());
		map1.put("fileExecType", model.getExecType()+"");
		map1.put("fileSystemName", model.getSystemName());
		map1.put("fileColor", model.getColor());
		map1.put("fileMethodCategory", model.getMethodCategory());
		map1.put("fileMethodId", model.getMethodId());
		// Boolean flags are stored as the text "是" when true and "否" when false, not as "true" or
		// "false".
		map1.put("fileIsUse", model.isUse()?"是":"否");
		map1.put("fileIsPublish", model.isPublish()?"是":"否");
		map1.put("fileIsSystem", model.isSystemFile()?"是":"否");
		map1.put("fileIsUse", model.isUse()?"是":"否");
		
		// A key that is not among the names put above returns null from HashMap.get.
		return map1.get(key);
	}

	@Override
	public PALRepositoryQueryAPI asc(){
		this.sortType = true;
		return this;
	}

	@Override
	public PALRepositoryQueryAPI desc(){
		this.sortType = false;
		return this;
	}

	@Override
	public PALRepositoryQueryAPI parentId(String parentId) {
		map.put("parentId", parentId);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI orderByOrderIndex(){
		this.orderByField = "orderIndex";
		return this;
	}
	
	@Override
	public PALRepositoryQueryAPI orderByName(){
		this.orderByField = "orderName";
		return this;
	}

	@Override
	public PALRepositoryQueryAPI orderByNo(){
		this.orderByField = "orderNo";
		return this;
	}

	@Override
	public PALRepositoryQueryAPI orderByViewCount(){
		this.orderByField = "viewCount";
		return this;
	}

	@Override
	public PALRepositoryQueryAPI level(int level) {
		// The int is autoboxed to an Integer under "fileLevel". getProperty, by contrast, reports
		// the level as text.
		map.put("fileLevel", level);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI ids(List<String> ids) {
		// The whole list is stored as one value under "fileId". getProperty uses this with a list
		// of one id.
		map.put("fileId", ids);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI wsId(String wsId) {
		this.wsId = wsId;
		return this;
	}

	@Override
	public PALRepositoryQueryAPI no(String no) {
		map.put("fileNo", no);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI noLike(String no) {
		map.put("fileNo", no);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI name(String name) {
		map.put("fileName", name);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI nameLike(String name) {
		map.put("fileName", name);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI version(int version) {
		map.put("version", version);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI versions(List<Integer> versions) {
		map.put("version", versions);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI type(String type) {
		map.put("fileType", type);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI types(List<String> types) {
		map.put("fileType", types);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI descLike(String desc) {
		map.put("fileDesc", desc);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI inputLike(String input) {
		map.put("fileInput", input);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI outputLike(String output) {
		map.put("fileOutput", output);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI ownerUser(String ownerUser) {
		map.put("fileOwnerUser", ownerUser);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI ownerDept(String ownerDept) {
		map.put("fileOwnerDept", ownerDept);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI author(String author) {
		map.put("fileAuthor", author);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI modifyUser(String modifyUser) {
		map.put("fileModifyUser", modifyUser);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI execType(String execType) {
		map.put("fileExecType", execType);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI systemName(String systemName) {
		map.put("fileSystemName", systemName);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI color(String color) {
		map.put("fileColor", color);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI methodCategory(String methodCategory) {
		map.put("fileMethodCategory", methodCategory);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI methodId(String methodId) {
		map.put("fileMethodId", methodId);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI isUse(boolean isUse) {
		// The boolean is boxed to a Boolean. getProperty reports this same flag as "是" or "否".
		map.put("fileIsUse", isUse);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI IsPublish(boolean IsPublish) {
		map.put("fileIsPublish", IsPublish);
		return this;
	}

	@Override
	public PALRepositoryQueryAPI IsSystem(boolean IsSystem) {
		map.put("fileIsSystem", IsSystem);
		return this;
	}

	@Override
	public List<PALRepositoryModel> getPALRepositoryModelsByTeamId(String wsId,String teamId) {
		return PALRepositoryQueryAPIManager.getInstance().getHavingRepositoryAccessList(wsId,teamId);
	}

	@Override
	public List<PALRepositoryModel> getPALRepositoryModelsByTeamIdAndMethodId(String wsId,String teamId, String category) {
		return PALRepositoryQueryAPIManager.getInstance().getAccessPalModel(wsId,teamId, category);
	}

	@Override
	public List<PALRepositoryModel> getPalRepositoryModelsByWsId(String wsId) {
		return PALRepositoryQueryAPIManager.getInstance().getPalRepositoryModelsByWsId(wsId);
	}

	@Override
	public List<PALRepositoryModel> getPalRepositoryModelsByPid(String wsId,String pid) {
		return PALRepositoryQueryAPIManager.getInstance().getPalRepositoryModelsByPid(wsId,pid);
	}

	@Override
	public void getAllPalRepositoryModelsByPid(String wsId,String pid,List<PALRepositoryModel> list) {
		PALRepositoryQueryAPIManager.getInstance().getAllPalRepositoryModelsByPid(wsId,pid,list);
	}

	@Override
	public List<PALRepositoryModel> getPalRepositoryModelsByTeamId(String teamId,boolean isUsed,boolean isPublished) {
		return PALRepositoryQueryAPIManager.getInstance().getPalRepositoryModelsByTeamId(teamId,isUsed,isPublished);
	}

	@Override
	public boolean isActiveWorkSpace(String wsId){
		return PALRepositoryQueryAPIManager.getInstance().isActiveWorkSpace(wsId);
	}

	@Override
	public List<PALRepositoryModel> getUsedPalRepositoryModelsByWsId(String wsId, String methodId) {
		return PALRepositoryQueryAPIManager.getInstance().getUsedPalRepositoryModelsByWsId(wsId,methodId);
	}

	@Override
	public List<PALRepositoryModel> getPalRepositoryModelsByWsIdAndMethodId(String wsId, String methodId) {
		return PALRepositoryQueryAPIManager.getInstance().getPalRepositoryModelsByWsIdAndMethodId(wsId,methodId);
	}

	@Override
	public List<PALRepositoryModel> getUsedPalRepositoryModelsByPid(String wsId, String pid) {
		return PALRepositoryQueryAPIManager.getInstance().getUsedPalRepositoryModelsByPid(wsId,pid);
	}

	@Override
	public void getAllUsedPalRepositoryModelsByPid(String wsId, String pid, List<PALRepositoryModel> modelList) {
		PALRepositoryQueryAPIManager.getInstance().getAllUsedPalRepositoryModelsByPid(wsId,pid,modelList);
	}

	@Override
	public List<PALRepositoryModel> getPublishedPalRepositoryModelsByWsId(String wsId, String methodId) {
		return PALRepositoryQueryAPIManager.getInstance().getPublishedPalRepositoryModelsByWsId(wsId,methodId);
	}

	@Override
	public List<PALRepositoryModel> getPublishedPalRepositoryModelsByPid(String wsId, String pid) {
		return PALRepositoryQueryAPIManager.getInstance().getPublishedPalRepositoryModelsByPid(wsId,pid);
	}

	@Override
	public void getAllPublishedPalRepositoryModelsByPid(String wsId, String pid, List<PALRepositoryModel> modelList) {
		PALRepositoryQueryAPIManager.getInstance().getAllPublishedPalRepositoryModelsByPid(wsId,pid,modelList);
	}

    @Override
    public List<PALRepositoryModel> getPalRepositoryModelsByName(String name, String wsId, String methodId) {
        // Arguments go to getCoeProcessLevelByName in the order name, wsId, methodId.
        return PALRepositoryQueryAPIManager.getInstance().getCoeProcessLevelByName(name,wsId,methodId);
    }

	@Override
	public String getPalRepositoryModelPicture(UserContext _uc ,String uuid){
		return PALRepositoryQueryAPIManager.getInstance().getPalRepositoryModelPicture(_uc , uuid);
	}
}
