/*
 * Runs HQL strings in the session returned by getCurrentSession of the injected SessionFactory; no
 * method opens a session of its own. Named parameters are bound from a bean's properties or from a
 * Map's entries. Both get overloads delegate to a find and keep only the first row. The paged find
 * appends an order by clause built from the Pageable's sort, and it checks each sort property as a
 * dotted identifier path before putting it into the query text.
 */
package com.fennetix.repository.impl;

import com.fennetix.repository.BaseRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Repository;

@Repository
public class BaseRepositoryImpl implements BaseRepository {

    @Autowired
    private SessionFactory sessionFactory;


    private Session getCurrentSession() {
        return sessionFactory.getCurrentSession();
    }


    @Override
    public <T> T get(String hql, Object object, Class<T> c) {
        List<T> ls = find(hql,object,c);
        // An empty result gives null rather than an exception, and any rows after the first are
        // ignored.
        if(ls != null && ls.size()  > 0){
            return ls.get(0);
        }
        return null;
    }

    @Override
    public <T> T get(String hql, Map<String, Object> params, Class<T> c) {
        // Because params has the static type Map, this call selects the private Map overload of
        // find, so map entries bind the parameters, not bean properties.
        List<T> ls = find(hql,params,c);
        if(ls != null && ls.size()  > 0){
            return ls.get(0);
        }
        return null;
    }

    @Override
    public <T> List<T> find(String hql, Object object, Class<T> c) {
        Query query = getCurrentSession().createQuery(hql);
        // Binds each named parameter in the query from the bean property of the same name, for
        // example :name from getName().
        query.setProperties(object);
        return query.list();
    }

    private <T> List<T> find(String hql, Map<String, Object> params, Class<T> c) {
        // Named parameters in the query are filled from the Map's entries whose keys match them.
        Query query = getCurrentSession().createQuery(hql);
        query.setProperties(params);
        return query.list();
    }

    @Override
    public <T> List<T> find(String hql, Object object, Pageable pageable, Class<T> c) {
        Sort sort = pageable.getSort();
        if(sort != null){
            hql +=" order by ";
            Iterator<Sort.Order> iterator = sort.iterator();
            while (iterator.hasNext()){
                Sort.Order order = iterator.next();
                // Each order appends "property DIRECTION,", and the substring below trims the
                // final comma; sorting by name ascending, then age descending, gives " order by
                // name ASC,age DESC".
                hql +=(checkedProperty(order.getProperty()) + " " + order.getDirection()+",");
            }
            hql=hql.substring(0, hql.length() - 1);
        }
        int size = pageable.getPageSize();
        int pageNumber = pageable.getPageNumber();
        Query query = getCurrentSession().createQuery(hql);
        query.setProperties(object);
        // Page numbers start at zero, so page 2 with size 10 skips 20 rows and returns at most 10.
        return query.setFirstResult(size*pageNumber).setMaxResults(size).list();
    }

    /**
     * Returns the property unchanged when every dot-separated part is a non-empty Java identifier;
     * otherwise it throws IllegalArgumentException, because the text goes straight into the query.
     * For example, "user.name" passes, while "name desc" and "a..b" fail.
     */
    private static String checkedProperty(String property) {
        if (property == null) {
            throw new IllegalArgumentException("Invalid sort property: null");
        }
        // The negative limit keeps trailing empty parts, so a property ending in a dot, such as
        // "name.", is rejected rather than having the empty part dropped.
        for (String part : property.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                throw new IllegalArgumentException("Invalid sort property: " + property);
            }
            for (int i = 1; i < part.length(); i++) {
                char ch = part.charAt(i);
                // Characters that Java treats as identifier-ignorable count as identifier parts,
                // so they are rejected separately here.
                if (!Character.isJavaIdentifierPart(ch) || Character.isIdentifierIgnorable(ch)) {
                    throw new IllegalArgumentException("Invalid sort property: " + property);
                }
            }
        }
        return property;
    }

    @Override
    public long count(String hql, Object object) {
        Query query = getCurrentSession().createQuery(hql);
        query.setProperties(object);
        // The query must select a single count value, which the cast takes as a Long.
        return  (Long)query.uniqueResult();
    }
}
