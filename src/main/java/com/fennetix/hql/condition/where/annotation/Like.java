package com.fennetix.hql.condition.where.annotation;

import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Condition(condition = Like.LikeCondition.class)
public @interface Like {

    String column() default "";
    
    class LikeCondition implements Where {
        @Override
        public String where(String property, String column) {
            // With a null column, the property is both the path and the parameter, and the
            // parameter is concatenated between the % signs.
            if (column == null) {
                return property + " like concat('%', :" + property + ", '%')";
            }
            // The column supplies the left side and the property names the parameter, for example
            // "name like concat('%', :keyword, '%')".
            return column + " like concat('%', :" + property + ", '%')";
        }
    }

}
