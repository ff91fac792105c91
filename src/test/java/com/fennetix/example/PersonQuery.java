/*
 * A query bean for Person: @ClassName names the entity, and each annotated field becomes one
 * condition whose parameter is the field name. For this bean HqlUtil yields name like concat('%',
 * :name, '%') and age > :min and age < :max.
 */
package com.fennetix.example;

import com.fennetix.hql.ClassName;
import com.fennetix.hql.condition.where.annotation.Great;
import com.fennetix.hql.condition.where.annotation.Less;
import com.fennetix.hql.condition.where.annotation.Like;

/**
 * An example bean: its fields become the conditions of a query on Person.
 */
@ClassName(Person.class)
public class PersonQuery {

    @Like
    private String name;

    /**
     * column points both range fields at the age property, while their parameters stay :min and
     * :max.
     */
    @Great(column = "age")
    private Integer min;

    @Less(column = "age")
    private Integer max;

    public PersonQuery(String name, Integer min, Integer max) {
        this.name = name;
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }
}
