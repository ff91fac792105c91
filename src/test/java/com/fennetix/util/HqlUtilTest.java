/*
 * Checks the exact HQL strings HqlUtil builds from annotated beans. The query starts with from and
 * the entity name, the count form prefixes select count(*), and the conditions follow where 1=1
 * joined by and. Only annotations drive the output: every field here is null, yet each condition
 * still appears. Without @ClassName the entity name is the class's simple name.
 */
package com.fennetix.util;

import com.fennetix.example.Person;
import com.fennetix.example.PersonQuery;
import com.fennetix.hql.ClassName;
import com.fennetix.hql.Ignore;
import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;
import com.fennetix.hql.condition.where.annotation.Equal;
import com.fennetix.hql.condition.where.annotation.Great;
import com.fennetix.hql.condition.where.annotation.In;
import com.fennetix.hql.condition.where.annotation.Less;
import com.fennetix.hql.condition.where.annotation.Like;
import com.fennetix.hql.condition.where.annotation.NotEqual;
import com.fennetix.hql.condition.where.annotation.NotIn;
import com.fennetix.hql.condition.where.annotation.NotNull;
import com.fennetix.hql.condition.where.annotation.Null;
import com.fennetix.hql.logic.And;
import com.fennetix.hql.logic.Or;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class HqlUtilTest {

    @ClassName(Person.class)
    static class AllConditions {
        @Equal private String name;
        @NotEqual private Integer age;
        @Great private Integer a;
        @Less private Integer b;
        @In private List<Long> c;
        @NotIn private List<Long> d;
        @Null private String e;
        @NotNull private String f;
        @Like private String g;
        @Ignore @Equal private String skipped;
    }

    @Test
    void conditionsAreJoinedWithAndAndIgnoredFieldsSkipped() {
        // The double space after 1=1 is part of the expected text. Without a column, the property
        // and the parameter share the field name, and the null checks take no parameter.
        String where = " where 1=1  and name = :name and age != :age and a > :a and b < :b"
                + " and c in(:c) and d not in(:d) and e is null and f is not null and g like concat('%', :g, '%')";
        assertEquals("from Person" + where, HqlUtil.getQueryHql(new AllConditions()));
        assertEquals("select count(*) from Person" + where, HqlUtil.getCountHql(new AllConditions()));
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Condition(condition = Starts.StartsCondition.class)
    @interface Starts {
        class StartsCondition implements Where {
            @Override
            public String where(String property, String column) {
                return column + " >= :" + property;
            }
        }
    }

    static class OwnName {
        @Or(column = "age") @Less @Great private Integer limit;
        @Starts private String name;
    }

    @Test
    void orGroupsUnderItsColumnAndOwnConditionsAndClassNameWork() {
        assertEquals("from OwnName where 1=1  and ( 0=1  or age < :limit or age > :limit ) and name >= :name",
                HqlUtil.getQueryHql(new OwnName()));
    }

    static class AndColumn {
        @And(column = "age") @Great @Less(column = "id") private Integer limit;
    }

    @Test
    void columnsNameTheLeftSideAndParametersKeepTheFieldName() {
        assertEquals("from Person where 1=1  and name like concat('%', :name, '%') and age > :min and age < :max",
                HqlUtil.getQueryHql(new PersonQuery("li", 20, 50)));
        assertEquals("from AndColumn where 1=1  and age > :limit and id < :limit", HqlUtil.getQueryHql(new AndColumn()));
    }
}
