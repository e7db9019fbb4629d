/*
 * Stand-in for the platform's OpenAPI dispatcher, which is not in this repository. It does the
 * platform's part and no more: `<mapping name> key=value ...` starts the engine, finds the
 * @Mapping method of that name among the @Controller classes of com.evvalio.sdk.service (of two
 * with one name, the one whose @WebParam names are all given), binds
 * the values by @WebParam name (a parameter without one by its own name, kept by javac -parameters;
 * a left-out @Param(required = false) takes its defaultValue, if any), calls it and prints the
 * response as JSON. Started with no argument, it starts the engine once and takes such calls from
 * standard input, one a line (a value with spaces or double quotes in single quotes), so that calls
 * share what the ones before them made.
 */
package com.evvalio.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;

import javax.jws.WebParam;

import org.apache.commons.lang.text.StrTokenizer;

import com.alibaba.fastjson.JSON;
import com.evvalio.bpms.server.AWSEngine;
import com.evvalio.bpms.server.bind.annotation.Controller;
import com.evvalio.bpms.server.bind.annotation.Mapping;
import com.evvalio.bpms.server.bind.annotation.Param;

public class OpenApiRunner {

	static final String HANDLERS = "com.evvalio.sdk.service";

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			AWSEngine.getInstance().startup(new String[0]);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] words = new StrTokenizer(line).setQuoteChar('\'').getTokenArray();
				try {
					if (words.length > 0) {
						System.out.println(call(words[0], values(words)));
					}
				} catch (Exception e) {
					System.err.println(line + ": " + e);
				}
			}
			return;
		}
		Map<String, String> values = null;
		try {
			values = values(args);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(2);
		}
		AWSEngine.getInstance().startup(new String[0]);
		try {
			System.out.println(call(args[0], values));
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	private static Map<String, String> values(String[] words) {
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 1; i < words.length; i++) {
			int eq = words[i].indexOf('=');
			if (eq < 1) {
				throw new IllegalArgumentException("not key=value: " + words[i]);
			}
			values.put(words[i].substring(0, eq), words[i].substring(eq + 1));
		}
		return values;
	}

	/**
	 * Calls the handler method mapped to name with the given values; the response as JSON.
	 */
	public static String call(String name, Map<String, String> values) throws Exception {
		Method method = find(name, values);
		if (method == null) {
			throw new IllegalArgumentException("unknown mapping: " + name);
		}
		Type[] types = method.getGenericParameterTypes();
		Annotation[][] annotations = method.getParameterAnnotations();
		Object[] params = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			WebParam webParam = null;
			Param param = null;
			for (Annotation a : annotations[i]) {
				if (a instanceof WebParam) {
					webParam = (WebParam) a;
				} else if (a instanceof Param) {
					param = (Param) a;
				}
			}
			String key = webParam != null ? webParam.name() : method.getParameters()[i].isNamePresent() ? method.getParameters()[i].getName() : null;
			String value = key == null ? null : values.get(key);
			if (value == null && param != null && !param.required() && !Param.NONE.equals(param.defaultValue())) {
				value = param.defaultValue();
			}
			params[i] = convert(value, types[i], method.getParameterTypes()[i]);
		}
		Object handler = method.getDeclaringClass().getDeclaredConstructor().newInstance();
		try {
			Object response = method.invoke(handler, params);
			return method.getReturnType() == void.class ? "{}" : JSON.toJSONString(response);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	private static Object convert(String value, Type type, Class<?> raw) {
		if (value == null) {
			if (raw == boolean.class) {
				return false;
			}
			return raw.isPrimitive() ? convert("0", type, raw) : null;
		}
		if (raw == String.class || raw == Object.class) {
			return value;
		}
		if (raw == String[].class && !value.startsWith("[")) {
			return value.split(",");
		}
		return JSON.parseObject(value, type);
	}

	/**
	 * The method mapped to name; where two share the name, the first whose @WebParam names are
	 * all among the given keys.
	 */
	private static Method find(String name, Map<String, String> values) throws Exception {
		Method first = null;
		for (Class<?> c : handlers()) {
			if (c.isAnnotationPresent(Controller.class)) {
				for (Method m : c.getMethods()) {
					Mapping mapping = m.getAnnotation(Mapping.class);
					if (mapping != null && mapping.value().equals(name)) {
						if (values.keySet().containsAll(webParamNames(m))) {
							return m;
						}
						first = first == null ? m : first;
					}
				}
			}
		}
		return first;
	}

	private static List<String> webParamNames(Method m) {
		List<String> names = new ArrayList<String>();
		for (Annotation[] annotations : m.getParameterAnnotations()) {
			for (Annotation a : annotations) {
				if (a instanceof WebParam) {
					names.add(((WebParam) a).name());
				}
			}
		}
		return names;
	}

	private static List<Class<?>> handlers() throws Exception {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		String path = HANDLERS.replace('.', '/');
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Enumeration<URL> urls = loader.getResources(path);
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			List<String> names = new ArrayList<String>();
			if ("jar".equals(url.getProtocol())) {
				Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
				while (entries.hasMoreElements()) {
					String entry = entries.nextElement().getName();
					if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
						names.add(entry.substring(path.length() + 1));
					}
				}
			} else {
				String[] files = new File(url.toURI()).list();
				for (int i = 0; files != null && i < files.length; i++) {
					names.add(files[i]);
				}
			}
			for (String file : names) {
				if (file.endsWith(".class") && file.indexOf('$') < 0) {
					classes.add(Class.forName(HANDLERS + "." + file.substring(0, file.length() - 6), true, loader));
				}
			}
		}
		return classes;
	}
}
