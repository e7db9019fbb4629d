/*
 * Stand-in for the platform's modelling method model, which is not in this repository: a plain
 * bean (a method and the category, such as "process", that it belongs to).
 */
package com.evvalio.coe.pal.method.model;

public class PALMethodModel {

	private String id;
	private String name;
	private String category;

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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
