/*
 * Stand-in for the platform's annotation, which is not in this repository: whether a handler
 * parameter may be left out, and its value when it is.
 */
package com.evvalio.bpms.server.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {

	/** The default of defaultValue: no default value. */
	String NONE = "\n\t\t\n\t\t\n\ue000\ue001\ue002\n\t\t\t\t\n";

	boolean required() default true;

	String defaultValue() default NONE;

	String desc() default "";
}
