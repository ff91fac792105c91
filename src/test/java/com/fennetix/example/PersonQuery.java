package com.fennetix.example;

import com.fennetix.hql.ClassName;
import com.fennetix.hql.condition.where.annotation.Great;
import com.fennetix.hql.condition.where.annotation.Like;

/**
 * An example bean: its fields become the conditions of a query on Person.
 */
@ClassName(Person.class)
public class PersonQuery {

    @Like
    private String name;

    @Great
    private Integer age;

    public PersonQuery(String name, Integer age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
