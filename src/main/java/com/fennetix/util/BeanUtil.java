/*
 * Reflection helpers over JavaBean accessors. getPropertyDescriptors builds one descriptor for
 * each field declared directly on the object's class, leaving the entry null where the field lacks
 * a standard getter and setter pair. getPropertyValue calls the named property's getter and wraps
 * any failure in a RuntimeException.
 */
package com.fennetix.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;

public class BeanUtil {

    public static PropertyDescriptor[] getPropertyDescriptors(Object object){
        Class objectClass = object.getClass();
        Field[] fields = objectClass.getDeclaredFields();
        PropertyDescriptor[] pds = new PropertyDescriptor[fields.length];
        for (int i = 0 ; i < fields.length ; i++){
            try {
                pds[i] = new PropertyDescriptor(fields[i].getName(), objectClass);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return pds;
    }

    public static Object getPropertyValue(Object object ,String property){
        Class objectClass = object.getClass();
        try {
            PropertyDescriptor descriptor = new PropertyDescriptor(property, objectClass);
            return descriptor.getReadMethod().invoke(object);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }
}
