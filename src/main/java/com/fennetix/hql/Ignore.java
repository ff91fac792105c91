/*
 * Runtime field annotation: the query builder skips any field that carries it and adds no
 * condition for that field.
 */
package com.fennetix.hql;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 在变量添加此注解后，生成查询条件时将忽略此变量
 */
@Target({ElementType.FIELD})
@Retention( RetentionPolicy.RUNTIME)
public @interface Ignore {

    String column() default "";
}
