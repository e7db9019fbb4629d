/*
 * Stand-in for the platform's annotation, which is not in this repository: the name under which
 * the platform calls a handler method.
 */
package com.evvalio.bpms.server.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mapping {

	String value();

	String desc() default "";
}
