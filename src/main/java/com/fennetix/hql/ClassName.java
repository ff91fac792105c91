/*
 * Runtime annotation on a class that names the entity type whose simple name follows "from" in the
 * generated queries.
 */
package com.fennetix.hql;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体类的映射类型在使用此注解后优先查找此注解
 */
@Target({ ElementType.TYPE })
@Retention( RetentionPolicy.RUNTIME )
public @interface ClassName {

    Class value();
}
