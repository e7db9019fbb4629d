/*
 * Stand-in for the platform's bean helper, which is not in this repository: it sets bean
 * properties from a map and copies the fields of one bean onto another.
 */
package com.evvalio.bpms.cc.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class BeanUtil {

	/** Sets each writable property named by a key of the map to its value, converted. */
	public static void populateBean(Object bean, Map<String, Object> values) throws Exception {
		BeanUtils.populate(bean, values);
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
}
