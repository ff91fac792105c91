/*
 * Turns a property name and a column into one HQL condition string.
 */
package com.fennetix.hql.condition.where;

public interface Where {

    String where(String property ,String column);
}
