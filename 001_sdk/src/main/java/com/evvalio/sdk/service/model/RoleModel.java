/*
 * Carries a role as ten string properties, each with a getter that returns the field and a setter
 * that overwrites it; all start null and nothing is validated.
 */
package com.evvalio.sdk.service.model;

/**
 * Service-side role, copied from the platform role by ModelUtil.
 */
public class RoleModel {
	private String id;
	private String name;
	private String categoryName;
	/**
	 * no is kept under that short name, and getNo and setNo expose it as the bean property no.
	 */
	private String no;
	private String desc;
	/**
	 * ext1 through ext5 are five unrelated slots; the class gives them no meaning and sets no
	 * order or link between them.
	 */
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}
}
