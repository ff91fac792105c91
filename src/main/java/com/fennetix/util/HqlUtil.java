/*
 * Builds HQL query and count strings from a query object by reflection. Both public methods start
 * from the entity name and "where 1=1 ". They then append one condition for each condition
 * annotation on each declared field that does not carry Ignore. Each condition starts with " and
 * ", or the field's conditions are grouped in an " and ( 0=1 or ... )" block when the field
 * carries Or. Parameters are named after their fields, so the same object can bind them through
 * its bean properties. Field values are never read, so a condition is added whether or not the
 * field holds a value.
 */
package com.fennetix.util;

import com.fennetix.hql.ClassName;
import com.fennetix.hql.Ignore;
import com.fennetix.hql.condition.Condition;
import com.fennetix.hql.condition.where.Where;
import com.fennetix.hql.logic.And;
import com.fennetix.hql.logic.Or;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.springframework.core.annotation.AnnotationUtils;

public class HqlUtil {

    private static String getClassName(Object object){
        Class<?> objectClass = object.getClass();
        ClassName className = objectClass.getAnnotation(ClassName.class);
        if(className != null){
            return className.value().getSimpleName();
        }else{
            return objectClass.getSimpleName();
        }
    }

    private static String getAndHql(Where where,String property,String column){
       return " and "+where.where(property,column);
    }

    private static String getOrHql(Where where , String property, String column){
        return " or "+where.where(property,column);
    }

    private static String  getFieldHql(Field field ,String column, String propertyName ,Boolean or){
        try {
            String hql = "";
            Annotation[] annotations = field.getAnnotations();
            for(Annotation annotation : annotations){
                // Only annotations whose type carries Condition produce a condition, so And, Or
                // and Ignore are passed over here.
                Condition condition = annotation.annotationType().getAnnotation(Condition.class);
                if(condition != null){
                    // A new Where is created for each annotation through its public no-argument
                    // constructor, and any reflection failure is rethrown below as a
                    // RuntimeException.
                    Where where = condition.condition().getConstructor().newInstance();
                    // A non-empty column() on the condition annotation names the left side of this
                    // condition only. An annotation of the caller's own may have no column() at all.
                    Object ownColumn = AnnotationUtils.getValue(annotation, "column");
                    // An empty or missing column() falls back to the column passed in;
                    // @Equal(column = "u.name") on field name gives "u.name = :name".
                    String conditionColumn = ownColumn == null || ownColumn.equals("") ? column : ownColumn.toString();
                    // With or set, every condition on the field starts with " or ", so a field
                    // carrying both Equal and Like yields two such pieces.
                    if(or){
                        hql += getOrHql(where,propertyName,conditionColumn);
                    }else{
                        hql += getAndHql(where,propertyName,conditionColumn);
                    }
                }
            }
            return hql;
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    
    
    /**
     * Only fields declared on the object's own class are scanned, not inherited ones.
     */
    private static String getWhereHql(Object object){
        String where = "";
        Class objectClass = object.getClass();
        Field[] fields = objectClass.getDeclaredFields();
        for(Field field :fields) {
            // The column defaults to the field name. And or Or can change it for every condition on
            // the field, and a condition annotation's own column() for that condition alone.
            String column = field.getName();
            Ignore ignore = field.getAnnotation(Ignore.class);
            if(ignore == null) {
                And and = field.getAnnotation(And.class);
                // A non-empty And column replaces the field name; when Or also has a non-empty
                // column, Or is applied later and wins.
                if(and != null && !and.column().equals("")){
                    column = and.column();
                }
                Or or = field.getAnnotation(Or.class);
                // For field kw that carries Or and Equal, this appends " and ( 0=1  or kw = :kw
                // )".
                if(or != null){
                    if(!or.column().equals( "")){
                        column = or.column();
                    }
                    
                    // 以 0=1 开头，使后续条件都可以用 or 连接
                    where += " and ( 0=1 " + getFieldHql(field,column,field.getName(),true) + " )";
                }else{
                    where += getFieldHql(field,column,field.getName(),false);
                }
                
            }
        }
        
        return where;
    }

    public static String getQueryHql(Object object){
        // The leading 1=1 lets every appended piece start with " and "; field name with Equal
        // under @ClassName(User.class) gives "from User where 1=1  and name = :name".
        String hql = "from "+getClassName(object)+" where 1=1 ";
        hql += getWhereHql(object);

        return hql;
    }

    public static String getCountHql(Object object){
        // Uses the same where clause as getQueryHql, but under "select count(*)", so the
        // repository's count method receives one Long.
        String hql = "select count(*) from "+getClassName(object)+" where 1=1 ";
        hql += getWhereHql(object);
        return hql;
    }

}
