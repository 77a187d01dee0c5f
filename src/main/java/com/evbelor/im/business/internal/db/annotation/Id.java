/*
 * Runtime-visible field marker for the primary key, with an optional column name that defaults to
 * an empty string.
 */
package com.evbelor.im.business.internal.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库Id主建
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
  String column() default "";
}
