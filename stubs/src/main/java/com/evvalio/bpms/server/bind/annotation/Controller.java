/*
 * Stand-in for the platform's handler annotation, which is not in this repository: marks a class
 * whose @Mapping methods the platform calls by name (see the OpenAPI runner in stubs/).
 */
package com.evvalio.bpms.server.bind.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Controller {

	HandlerType type();

	String apiName() default "";

	String desc() default "";

	boolean visible() default true;
}
