package com.evvalio.sdk.service.response.dc;

import com.evvalio.sdk.service.model.UploadFile;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response with one file, its name and its bytes.
 */
@XmlRootElement
public class FileResponse {
	private UploadFile data;

	public UploadFile getData() {
		return data;
	}

	public void setData(UploadFile data) {
		this.data = data;
	}
}
