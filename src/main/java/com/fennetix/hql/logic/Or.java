/*
 * Runtime field annotation that groups a field's conditions into one parenthesized block joined by
 * "or". A non-empty column() replaces the field name as their left side.
 */
package com.fennetix.hql.logic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 满足其中之一条件
 */
@Target({ElementType.FIELD})
@Retention( RetentionPolicy.RUNTIME)
public @interface Or {

    String column() default "";

    String[] properties() default {""};
}
