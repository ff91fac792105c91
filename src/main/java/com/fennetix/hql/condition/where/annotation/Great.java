/*
 * Condition annotation for greater-than. GreatCondition renders "column > :property", so the
 * parameter is the exclusive lower bound. When the column passed in is null, the property is the
 * left side.
 */
package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 大于
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = Great.GreatCondition.class)
public @interface Great {

    String column() default "";
    
    class GreatCondition implements Where {
        @Override
        public String where(String property, String column) {
            if (column == null) {
                return property + " > :" + property;
            }
            // For column "age" and property "minAge", this returns "age > :minAge".
            return column + " > :" + property;
        }
    }

}
