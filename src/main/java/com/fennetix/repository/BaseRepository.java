/*
 * Contract for running HQL with named parameters bound from a bean or a Map. It returns the first
 * row, a list, a page of rows or a count.
 */
package com.fennetix.repository;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Pageable;

public interface BaseRepository {

    <T> T get(String hql, Object object, Class<T> c);

    <T> T get(String hql, Map<String, Object> params, Class<T> c);

    <T> List<T> find(String hql, Object object, Class<T> c);

    <T> List<T> find(String hql, Object object, Pageable pageable, Class<T> c);

    long count(String hql, Object object);
}
