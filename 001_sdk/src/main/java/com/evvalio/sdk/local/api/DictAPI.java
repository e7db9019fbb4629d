package com.evvalio.sdk.local.api;

import com.alibaba.fastjson.JSONArray;

/**
 * 字典API
 * 
 *
 */
public interface DictAPI {

	/**
	 * Keys of the per-item JSON objects that queryValue returns. Read item properties through
	 * these constants instead of literal strings. The extension fields offer ten text, five
	 * integer, three double and two date slots.
	 */
	String FIELD_NO = "ITEMNO";
	String FIELD_CNNAME = "CNNAME";
	String FIELD_ENNAME = "ENNAME";
	String FIELD_BIG5NAME = "BIG5NAME";
	String FIELD_EXTTEXT1 = "EXTTEXT1";
	String FIELD_EXTTEXT2 = "EXTTEXT2";
	String FIELD_EXTTEXT3 = "EXTTEXT3";
	String FIELD_EXTTEXT4 = "EXTTEXT4";
	String FIELD_EXTTEXT5 = "EXTTEXT5";
	String FIELD_EXTTEXT6 = "EXTTEXT6";
	String FIELD_EXTTEXT7 = "EXTTEXT7";
	String FIELD_EXTTEXT8 = "EXTTEXT8";
	String FIELD_EXTTEXT9 = "EXTTEXT9";
	String FIELD_EXTTEXT10 = "EXTTEXT10";
	String FIELD_EXTINT1 = "EXTINT1";
	String FIELD_EXTINT2 = "EXTINT2";
	String FIELD_EXTINT3 = "EXTINT3";
	String FIELD_EXTINT4 = "EXTINT4";
	String FIELD_EXTINT5 = "EXTINT5";
	String FIELD_EXTDOUBLE1 = "EXTDOUBLE1";
	String FIELD_EXTDOUBLE2 = "EXTDOUBLE2";
	String FIELD_EXTDOUBLE3 = "EXTDOUBLE3";
	String FIELD_EXTDATE1 = "EXTDATE1";
	String FIELD_EXTDATE2 = "EXTDATE2";
	String FIELD_ISACTIVE = "ISACTIVE";
	String FIELD_PNO = "PNO";
	String FIELD_ISLEAF = "ISLEAF";

	/**
	 * 根据父菜单查询可以用父菜单
	 * @param typeId
	 * @param parentValue
	 * @return Item的属性表 @see FIELD_*
	 */
	JSONArray queryValue(String typeId, String parentValue);

	/**
	 * 根据字典代码，返回完整的列表
	 * @deprecated
	 * @param typeId  
	 * @param parentValue
	 * @return Item的属性表 @see FIELD_*
	 */
	@Deprecated
	net.sf.json.JSONArray queryValues(String typeId, String parentValue);

	/**
	 * 根据Item判断值
	 * @param typeId
	 * @param Item
	 * @param i18n
	 * @return
	 */
	String getValue(String typeId, String Item, String i18n);
	
	/**
	 * 根据Item判断值
	 * @param typeId
	 * @param Item
	 * @param i18n
	 * @param defaultValue
	 * @return
	 */
	String getValue(String typeId, String Item, String i18n,
			String defaultValue);

	/**
	 * Adds a locale argument to the i18n and defaultValue taken by the shorter overloads.
	 */
	String getValue(String typeId, String Item, String i18n,
			String defaultValue, String locale);
}
