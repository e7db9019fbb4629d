package com.evvalio.sdk.service.model;

/**
 * A file sent or returned whole: its name and its bytes.
 */
public class UploadFile {
	private String name;
	private byte[] content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
