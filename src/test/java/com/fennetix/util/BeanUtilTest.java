/*
 * Checks that BeanUtil reads a property through its getter and that reading a field with no
 * accessors (hidden) throws a RuntimeException. It also checks that getPropertyDescriptors returns
 * one slot per declared field in order, holding null for a field without accessors.
 */
package com.fennetix.util;

import com.fennetix.example.Person;

import java.beans.PropertyDescriptor;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class BeanUtilTest {

    /**
     * Only name has a getter and setter; hidden has neither.
     */
    static class Partial {
        private String name = "x";
        private String hidden;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    void readsPropertiesAndLeavesNullWithoutAccessors() {
        assertEquals(25, BeanUtil.getPropertyValue(new Person("bob", 25), "age"));
        assertThrows(RuntimeException.class, () -> BeanUtil.getPropertyValue(new Partial(), "hidden"));
        PropertyDescriptor[] pds = BeanUtil.getPropertyDescriptors(new Partial());
        assertEquals("name", pds[0].getName());
        assertNull(pds[1]);
    }
}
