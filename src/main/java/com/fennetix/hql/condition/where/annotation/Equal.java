/*
 * Condition annotation for equality. EqualCondition renders "column = :property", where the
 * property names the bound parameter. When the column passed in is null, the property is also used
 * as the left side.
 */
package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = Equal.EqualCondition.class)
public @interface Equal {

    String column() default "";

    class EqualCondition implements Where {
        @Override
        public String where(String property, String column) {
            if (column == null) {
                return property + " = :" + property;
            }
            // For column "u.name" and property "name", this returns "u.name = :name".
            return column + " = :" + property;
        }
    }
}
