/*
 * Condition annotation for inequality. NotEqualCondition renders "column != :property". When the
 * column passed in is null, the property is both the left side and the parameter name.
 */
package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = NotEqual.NotEqualCondition.class)
public @interface NotEqual {

    String column() default "";
    
    class NotEqualCondition implements Where {
        @Override
        public String where(String property, String column) {
            if (column == null) {
                return property + " != :" + property;
            }
            // For column "state" and property "excluded", this returns "state != :excluded".
            return column + " != :" + property;
        }
    }
}
