/*
 * Stand-in for the platform's bean helper, which is not in this repository: it sets bean
 * properties from a map and copies the fields of one bean onto another.
 */
package com.evvalio.bpms.cc.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class BeanUtil {

	/**
	 * Sets each writable property named by a key of the map (in any letter case) to its value; a
	 * text value is converted to a number or boolean property. Keys that name no property are
	 * left out.
	 */
	public static void populateBean(Object bean, Map<String, Object> values) throws Exception {
		for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
			Method setter = pd.getWriteMethod();
			if (setter == null) {
				continue;
			}
			for (Map.Entry<String, Object> e : values.entrySet()) {
				if (e.getKey().equalsIgnoreCase(pd.getName())) {
					setter.invoke(bean, convert(e.getValue(), pd.getPropertyType()));
				}
			}
		}
	}

	/** Copies every field that the class of from declares (and its superclasses) onto to. */
	public static void copyFields(Object from, Object to) {
		try {
			for (Class<?> c = from.getClass(); c != Object.class; c = c.getSuperclass()) {
				if (!c.isInstance(to)) {
					continue;
				}
				for (Field f : c.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						f.set(to, f.get(from));
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object convert(Object v, Class<?> type) {
		if (!(v instanceof String) || type == String.class) {
			return v;
		}
		String s = ((String) v).trim();
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(s);
		} else if (type == long.class || type == Long.class) {
			return Long.valueOf(s);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(s);
		}
		return v;
	}
}
