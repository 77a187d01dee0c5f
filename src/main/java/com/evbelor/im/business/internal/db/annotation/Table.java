/*
 * Runtime-visible type marker naming the database table, whose name attribute defaults to an empty
 * string.
 */
package com.evbelor.im.business.internal.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据表
 */
@Target(value = { ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
  String name() default "";
}
