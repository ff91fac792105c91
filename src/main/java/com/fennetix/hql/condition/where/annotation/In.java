/*
 * Condition annotation for membership. InCondition renders "column in(:property)", so the
 * parameter inside the parentheses supplies the list of values. When the column passed in is null,
 * the property is the left side.
 */
package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 在...之中
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = In.InCondition.class)
public @interface In {

    String column() default "";
    
    class InCondition implements Where {
        @Override
        public String where(String property, String column) {
            if (column == null) {
                return property + " in(:" + property + ")";
            }
            // For column "status" and property "statuses", this returns "status in(:statuses)".
            return column + " in(:" + property + ")";
        }
    }
}
