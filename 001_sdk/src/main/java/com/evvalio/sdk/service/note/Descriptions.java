package com.evvalio.sdk.service.note;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element; the list is never null unless setList is given null.
 */
@XmlRootElement
public class Descriptions {
	private List<ApiDescription> list = new ArrayList<ApiDescription>();

	/**
	 * @return the list
	 */
	public List<ApiDescription> getList() {
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(List<ApiDescription> list) {
		this.list = list;
	}

}
