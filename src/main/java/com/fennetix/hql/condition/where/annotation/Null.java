/*
 * Condition annotation that tests for a null value. NullCondition renders "column is null" and
 * binds no parameter, so the property matters only as the left side when the column is null.
 */
package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 为空
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = Null.NullCondition.class)
public @interface Null {

    String column() default "";

    class NullCondition implements Where {
        @Override
        public String where(String property, String column) {
            if (column == null) {
                return property + " is null";
            }
            // For column "deletedAt", this returns "deletedAt is null", whatever value the field
            // holds.
            return column + " is null";
        }
    }
}
