/*
 * Stand-in for the platform's enterprise WeChat message, which is not in this repository: a plain
 * bean (receivers, message type, text) sent as JSON.
 */
package com.evvalio.bpms.commons.wechat.bean;

import com.alibaba.fastjson.JSON;

public class WechatMessage {

	private String touser;
	private String msgtype = "text";
	private String content;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String toJson() {
		return JSON.toJSONString(this);
	}
}
