package com.evvalio.sdk.local.api.cc;

/**
 * SAP业务模块
 */
public interface SAPAPI {

	/**
	 * 发送XML请求，返回XML应答
	 */
	String execute(String xmlRequest) throws Exception;

}
