/*
 * Thin subclass placing Spring's ConfigurableObjectInputStream under the SDK package; the
 * constructor only forwards the stream and the class loader.
 */
package com.evvalio.sdk.local.api.cc.jedis.serializer;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用指定的ClassLoader（如应用的ClassLoader）解析类的ObjectInputStream；ClassLoader为null时使用默认方式
 */
public class ConfigurableObjectInputStream extends org.springframework.core.ConfigurableObjectInputStream {

	public ConfigurableObjectInputStream(InputStream in, ClassLoader classLoader) throws IOException {
		super(in, classLoader);
	}
}
