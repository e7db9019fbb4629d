package com.evvalio.sdk.service.note;

/**
 * One entry of the Descriptions list: the name an API is called by (its @Mapping value) and what
 * it does.
 */
public class ApiDescription {
	private String name;
	private String desc;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @param desc the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

}
