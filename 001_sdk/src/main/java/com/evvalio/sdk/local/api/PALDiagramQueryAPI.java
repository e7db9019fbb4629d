package com.evvalio.sdk.local.api;

import com.evvalio.coe.pal.repository.designer.relation.model.DesignerShapeRelationModel;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 流程资产图API
 *
 */
public interface PALDiagramQueryAPI {
	/**
	 * The first four keys are joined into INTRINSIC_LABELS with a ';' after each, giving
	 * "shapeId;shapeName;shapeType;shapeDesc;". Renaming a key changes that string as well.
	 * String.split(";") drops the trailing empty piece and yields the four names.
	 */
	public static final String KEY_ID = "shapeId";
	public static final String KEY_NAME = "shapeName";
	public static final String KEY_TYPE = "shapeType";
	public static final String KEY_DESC = "shapeDesc";
	/**
	 * This key is not part of INTRINSIC_LABELS; only the four shape keys above are.
	 */
	public static final String KEY_FILE_ID = "fileId";
	/**
	 * 固有标签
	 */
	public static final String INTRINSIC_LABELS = KEY_ID + ";" + KEY_NAME + ";" + KEY_TYPE + ";" + KEY_DESC + ";";
	/**
	 * 扩展标签
	 */
	public static final String EXTENDED_LABELS = "shape_input;shape_out;shape_handle_time;shape_wait_time;shape_frequency;shape_performance;shape_product;shape_service;shape_information_system;shape_note;shape_level;shape_duty_r;shape_approval_a;shape_counselor_c;shape_notify_i;shape_business;shape_form;shape_itsystem;shape_danger;shape_institution;shape_kpi;shape_number;shape_department;shape_person;shape_executive_arm;";

	/**
	 * <p>查询，返回图形的id和name，还有label的值</p>
	 * @return 查询结果
	 */
	public List<JSONObject> list();

	/**
	 *
	 * @param fileId 资产文件ID
	 * @return 查询条件
	 */
	public PALDiagramQueryAPI fileId(String fileId);

	/**
	 *
	 * @param shapeId 资产图ID
	 * @return 查询条件
	 */
	public PALDiagramQueryAPI shapeId(String shapeId);

	/**
	 * 模糊查询
	 * 
	 * @param shapeName 资产图名称
	 * @return 用于模糊查询的查询条件
	 */
	public PALDiagramQueryAPI shapeName(String shapeName);

	/**
	 * 资产图类型
	 * 
	 * @param shapeType 类型
	 * @return 查询条件
	 */
	public PALDiagramQueryAPI shapeType(String shapeType);

	/**
	 * 模糊查询
	 * 
	 * @param shapeDesc 描述
	 * @return 查询条件
	 */
	public PALDiagramQueryAPI shapeDesc(String shapeDesc);

	/**
	 * 从aw_pal_shape_label表中获取AW产品使用的固有标签
	 * 
	 * @return
	 */
	public String getAllIntrinsicLabels();

	/**
	 * 从aw_pal_shape_label表中获取用户扩展的标签
	 * 
	 * @return
	 */
	public String getExtendLabels();

	/**
	 * 获取资产文件中的建模元素
	 * 
	 * @param fileId
	 * @return
	 */
	public List<Map<String, Object>> getFileElements(String fileId);

	/**
	 * 
	 * @param shapeId 跟随shapeId是srcId,查询tsrcId与tsrcName
	 * @param dataType 交付物
	 * @param aliasName 别名
	 * @return 查询结果
	 */
	public List<DesignerShapeRelationModel> getRelationInfoByShapeId(String shapeId, String dataType, String aliasName);

	/**
	 * 
	 * @param relationShapeId 跟随shapeId是tsrcId,查询srcId与srcName
	 * @return 查询结果
	 */
	public List<DesignerShapeRelationModel> getRelationInfoByRelationShapeId(String relationShapeId, String dataType,
			String aliasName);
}
