/*
 * Runtime-retained method marker read by LogAspect. Its name and code default to empty strings and
 * are printed in brackets in the log lines around each call.
 */
package com.tormeria.medicarecore.handle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口日志注解，name为接口名称，code为业务编码
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {

    String name() default "";

    String code() default "";
}
