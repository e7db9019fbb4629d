/*
 * Its one method takes a URL string, returns a String, may throw Exception.
 */
package com.evvalio.sdk.local.api.cc;

/**
 * JDE业务模块
 */
public interface JDEAPI {

	String execute(String url)throws Exception;

}
