/*
 * Stand-in for the platform's shape relation model, which is not in this repository: a plain bean
 * (a shape of a file that refers to a shape of another file).
 */
package com.evvalio.coe.pal.repository.designer.relation.model;

public class DesignerShapeRelationModel {

	private String fileId;
	private String shapeId;
	private String relationFileId;
	private String relationShapeId;

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getShapeId() {
		return shapeId;
	}

	public void setShapeId(String shapeId) {
		this.shapeId = shapeId;
	}

	public String getRelationFileId() {
		return relationFileId;
	}

	public void setRelationFileId(String relationFileId) {
		this.relationFileId = relationFileId;
	}

	public String getRelationShapeId() {
		return relationShapeId;
	}

	public void setRelationShapeId(String relationShapeId) {
		this.relationShapeId = relationShapeId;
	}
}
