/*
 * Runtime field annotation. A non-empty column() replaces the field name as the default left side
 * of every condition on that field.
 */
package com.fennetix.hql.logic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 同时满足多个条件
 */
@Target(ElementType.FIELD)
@Retention( RetentionPolicy.RUNTIME)
public @interface And {

    String column() default "";

    String[] properties() default {""};
}
