/*
 * Condition annotation for less-than. LessCondition renders "column < :property", so the parameter
 * is the exclusive upper bound. When the column passed in is null, the property is the left side.
 */
package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = Less.LessCondition.class)
public @interface Less {

    String column() default "";
    
    class LessCondition implements Where {
        @Override
        public String where(String property, String column) {
            if (column == null) {
                return property + " < :" + property;
            }
            // For column "age" and property "maxAge", this returns "age < :maxAge".
            return column + " < :" + property;
        }
    }
}
