/*
 * Meta-annotation placed on condition annotations. Its condition() names a Where class with a
 * public no-argument constructor, which the query builder creates to render that annotation's
 * condition.
 */
package com.fennetix.hql.condition;

import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 在注解上使用此注解后,将使用实现Where的类重写where()方法进行动态条件组装
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Condition {

    Class<? extends Where> condition();

}
