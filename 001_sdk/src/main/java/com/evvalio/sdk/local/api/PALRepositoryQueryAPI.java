package com.evvalio.sdk.local.api;

import com.evvalio.bpms.server.UserContext;
import com.evvalio.coe.pal.repository.model.PALRepositoryModel;

import java.util.List;

/**
 * 流程资产API
 *
 */
public interface PALRepositoryQueryAPI {
	/**
	 * Unlike PALDiagramQueryAPI, INTRINSIC_LABELS here is a literal and is not built from these
	 * keys. Renaming a KEY constant does not change the label string, and keys such as parentId,
	 * fileLevel and fileExecType do not appear in it. PALDiagramQueryAPI also declares KEY_ID,
	 * with a different value. A class implementing both interfaces must qualify KEY_ID with the
	 * interface name, or the reference is ambiguous and will not compile.
	 */
	public static final String KEY_ID = "fileId";
	public static final String KEY_PARENT_ID = "parentId";
	public static final String KEY_NO = "fileNo";
	public static final String KEY_NAME = "fileName";
	public static final String KEY_VERSION = "version";
	public static final String KEY_TYPE = "fileType";
	public static final String KEY_LEVEL = "fileLevel";
	public static final String KEY_DESC = "fileDesc";
	public static final String KEY_INPUT = "fileInput";
	public static final String KEY_OUTPUT = "fileOutput";
	public static final String KEY_OWNER_USER = "fileOwnerUser";
	public static final String KEY_OWNER_DEPT = "fileOwnerDept";
	public static final String KEY_AUTHOR= "fileAuthor";
	public static final String KEY_PUBLISH_DATE = "filePublishDate";
	public static final String KEY_MODIFY_USER= "fileModifyUser";
	public static final String KEY_MODIFY_DATE = "fileModifyDate";
	public static final String KEY_EXEC_TYPE = "fileExecType";
	public static final String KEY_SYSTEM_NAME = "fileSystemName";
	public static final String KEY_COLOR = "fileColor";
	public static final String KEY_METHOD_CATEGORY = "fileMethodCategory";
	public static final String KEY_METHOD_ID = "fileMethodId";
	public static final String KEY_IS_USE = "fileIsUse";
	public static final String KEY_IS_PUBLISH = "fileIsPublish";
	public static final String KEY_IS_SYSTEM = "fileIsSystem";
	public static final String KEY_VIEW_COUNT = "fileViewCount";
	/**
	 * 固有标签
	 */
	public static final String INTRINSIC_LABELS = "fileId;fileNo;fileName;fileVersion;fileType;fileDesc;fileInput;fileOutput;fileOwnerUser;fileOwnerDept;fileAuthor;filePublishDate;fileModifyUser;fileModifyDate;";
	/**
	 * 扩展标签
	 */
	public static final String EXTENDED_LABELS = "file_handle_time;file_wait_time;file_frequency;file_performance;file_note;file_department;file_executive_arm;";


	/**
	 * 查询，返回id、no、name、version、type、desc、input、output、owner_user、owner_dept、author、publish_date属性
	 * @return 查询结果
	 */
	public List<PALRepositoryModel> list();

	/**
	 * 获取方案的属性值
	 * @param fileId 方案的fileId
	 * @param labelCode 要获取的label
	 * @return 获取属性值，没有则返回Null
	 */
	public String getProperty(String fileId, String labelCode);

	/**
	 * 设置排序规则为：按序号排序
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI orderByOrderIndex();

	/**
	 * 设置排序规则为：按名称排序
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI orderByName();

	/**
	 * 设置排序规则为：按编号排序
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI orderByNo();

	/**
	 * 设置排序规则为：按访问量排序
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI orderByViewCount();

	/**
	 * 升序
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI asc();
	
	/**
	 * 降序
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI desc();

	/**
	 * 
	 * @param parentId 目录fileId
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI parentId(String parentId);

	/**
	 * 
	 * @param parentId 目录层级
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI level(int parentId);
	
	/**
	 * 
	 * @param ids id集合
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI ids(List<String> ids);

	/**
	 * 
	 * @param wsId 空间id
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI wsId(String wsId);
	
	/**
	 * 
	 * @param no 资产编号
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI no(String no);
	
	/**
	 * 
	 * @param no 资产编号，模糊查询
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI noLike(String no);
	
	/**
	 * 
	 * @param name 名称
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI name(String name);
	
	/**
	 * 
	 * @param name 名称，模糊查询
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI nameLike(String name);
	
	/**
	 * 
	 * @param version 版本
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI version(int version);
	
	/**
	 * 
	 * @param versions 版本集合
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI versions(List<Integer> versions);

	/**
	 * 
	 * @param type 类型
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI type(String type);

	/**
	 * 
	 * @param types 类型集合
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI types(List<String> types);

	/**
	 * 
	 * @param desc 描述
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI descLike(String desc);

	/**
	 * 
	 * @param input 输入
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI inputLike(String input);

	/**
	 * 
	 * @param output 输出
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI outputLike(String output);

	/**
	 * 
	 * @param ownerUser 拥有者
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI ownerUser(String ownerUser);

	/**
	 * 
	 * @param ownerDept 部门
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI ownerDept(String ownerDept);

	/**
	 * 
	 * @param author 作者
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI author(String author);

	/**
	 * 
	 * @param modifyUser 修改人
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI modifyUser(String modifyUser);

	/**
	 * 
	 * @param execType 类型
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI execType(String execType);

	/**
	 * 
	 * @param systemName 名称
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI systemName(String systemName);

	/**
	 * 
	 * @param color 颜色
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI color(String color);

	/**
	 * 
	 * @param methodCategory 方法类别
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI methodCategory(String methodCategory);

	/**
	 * 
	 * @param methodId 方法id
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI methodId(String methodId);

	/**
	 * 
	 * @param isUse 使用
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI isUse(boolean isUse);

	/**
	 * 
	 * @param isPublish 发布
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI IsPublish(boolean isPublish);
	
	/**
	 * 
	 * @param isSystem 管理员
	 * @return 查询条件
	 */
	public PALRepositoryQueryAPI IsSystem(boolean isSystem);

	/**
	 * 查询状态为使用，没有被禁用
	 * @param fileId 空间id
	 * @return boolean
	 */
	public boolean isActiveWorkSpace(String fileId);

    /**
     * The name spells "PAL" in capitals and takes a teamId. It is a different method from
     * getPalRepositoryModelsByTeamId below, which takes a userId; Java names are case-sensitive.
     */
    List<PALRepositoryModel> getPALRepositoryModelsByTeamId(String teamId, String method) ;
    
    List<PALRepositoryModel> getPALRepositoryModelsByTeamIdAndMethodId(String teamId, String method, String methodId) ;

    List<PALRepositoryModel> getPalRepositoryModelsByWsId(String wsId) ;

    List<PALRepositoryModel> getPalRepositoryModelsByName(String method1, String method2, String name) ;

    List<PALRepositoryModel> getPalRepositoryModelsByPid(String fileId, String type) ;

    /**
     * Returns nothing, so results only come back through the passed list. Pass a mutable list.
     * Pass a fresh one unless results from several calls are meant to pile up in it.
     */
    void getAllPalRepositoryModelsByPid(String fileId, String type, List<PALRepositoryModel> list) ;

    /**
     * The first parameter is a userId even though the name ends in TeamId. The status and use
     * filters are booleans here, while the ByWsId variants take status as a String.
     */
    List<PALRepositoryModel> getPalRepositoryModelsByTeamId(String userId, boolean status, boolean isUse) ;

    List<PALRepositoryModel> getUsedPalRepositoryModelsByWsId(String wsId, String status) ;
    
    List<PALRepositoryModel> getPalRepositoryModelsByWsIdAndMethodId(String wsId, String methodId) ;
    
    List<PALRepositoryModel> getUsedPalRepositoryModelsByPid(String fileId, String type) ;

    /**
     * Same contract as getAllPalRepositoryModelsByPid: the caller's list is the only output and
     * must be mutable.
     */
    void getAllUsedPalRepositoryModelsByPid(String fileId, String type, List<PALRepositoryModel> list) ;

    List<PALRepositoryModel> getPublishedPalRepositoryModelsByWsId(String wsId, String status) ;

    List<PALRepositoryModel> getPublishedPalRepositoryModelsByPid(String fileId, String type) ;

    /**
     * Same contract as the two getAll methods above: results are written into the passed list.
     */
    void getAllPublishedPalRepositoryModelsByPid(String fileId, String type, List<PALRepositoryModel> list) ;

    /**
     * The only method in this interface that needs the caller's UserContext as well as the fileId.
     */
    String getPalRepositoryModelPicture(UserContext userContext, String fileId);
}
