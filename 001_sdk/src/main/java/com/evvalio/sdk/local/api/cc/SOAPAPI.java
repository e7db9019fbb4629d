package com.evvalio.sdk.local.api.cc;

import java.io.Closeable;

import javax.xml.ws.WebServiceFeature;

/**
 * SOAP接口。getPort按CC配置（地址、服务名、端口名、SOAP版本、认证）创建服务端口的客户端代理
 */
public interface SOAPAPI extends Closeable {

	/**
	 * @param serviceEndpointInterface 服务接口，为null时使用CC中配置的SEI
	 * @param features
	 * @return 服务端口的代理
	 */
	<T> T getPort(Class<T> serviceEndpointInterface, WebServiceFeature... features);

	/**
	 * 释放当前的客户端
	 */
	@Override
	void close();
}
