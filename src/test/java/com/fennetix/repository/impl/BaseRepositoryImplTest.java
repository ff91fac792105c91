/*
 * Tests BaseRepositoryImpl against the example's H2 setup. One context is created before all tests
 * and closed after them, and the four example people are stored once in their own committed
 * transaction. Each test runs its repository calls inside inTransaction and only reads, so every
 * test sees the same four rows. Results are compared as comma-joined names, which is why the
 * queries add order by id to fix the order.
 */
package com.fennetix.repository.impl;

import com.fennetix.example.Example;
import com.fennetix.example.Person;
import com.fennetix.example.PersonQuery;
import com.fennetix.repository.BaseRepository;
import com.fennetix.util.HqlUtil;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class BaseRepositoryImplTest {

    private static AnnotationConfigApplicationContext context;

    private static BaseRepository repository;

    @BeforeAll
    static void start() {
        context = new AnnotationConfigApplicationContext(Example.Config.class);
        repository = context.getBean(BaseRepository.class);
        // The seeding transaction commits when the template returns, so the rows are visible to
        // each later test's transaction.
        inTransaction(() -> Example.storePeople(context.getBean(SessionFactory.class).getCurrentSession()));
    }

    @AfterAll
    static void stop() {
        context.close();
    }

    private static void inTransaction(Runnable runnable) {
        new TransactionTemplate(context.getBean(PlatformTransactionManager.class))
                .executeWithoutResult(status -> runnable.run());
    }

    private static String names(List<Person> people) {
        return people.stream().map(Person::getName).collect(Collectors.joining(","));
    }

    @Test
    void findAndCountFillParametersFromTheBean() {
        inTransaction(() -> {
            // An empty name turns the like into concat('%', '', '%'), which matches every name; 20
            // < age < 100 drops only dave (18), leaving three rows.
            PersonQuery query = new PersonQuery("", 20, 100);
            assertEquals("alice,bob,charlie", names(repository.find(HqlUtil.getQueryHql(query) + " order by id", query, Person.class)));
            assertEquals(3, repository.count(HqlUtil.getCountHql(query), query));
        });
    }

    @Test
    void findWithLikeReturnsTheRowsContainingTheText() {
        inTransaction(() -> {
            // Ages 0 to 100 keep everyone, so only the name filter decides: alice and charlie
            // contain "li".
            PersonQuery query = new PersonQuery("li", 0, 100);
            assertEquals("alice,charlie", names(repository.find(HqlUtil.getQueryHql(query) + " order by id", query, Person.class)));
        });
    }

    @Test
    void findWithARangeOnOneProperty() {
        inTransaction(() -> {
            // 20 < age < 35 keeps alice (31) and bob (25) and drops charlie (40) and dave (18).
            PersonQuery query = new PersonQuery("", 20, 35);
            assertEquals("alice,bob", names(repository.find(HqlUtil.getQueryHql(query) + " order by id", query, Person.class)));
        });
    }

    @Test
    void getWithABeanReturnsTheFirstRowOrNull() {
        inTransaction(() -> {
            String hql = "from Person where name = :name";
            // The bean's name property fills :name, and no match gives null rather than an
            // exception.
            assertEquals(25, repository.get(hql, new Person("bob", null), Person.class).getAge());
            assertNull(repository.get(hql, new Person("nobody", null), Person.class));
        });
    }

    @Test
    void getWithAMapReturnsTheFirstRowOrNull() {
        inTransaction(() -> {
            String hql = "from Person where name = :name";
            assertEquals(18, repository.get(hql, Collections.singletonMap("name", "dave"), Person.class).getAge());
            assertNull(repository.get(hql, Collections.singletonMap("name", "nobody"), Person.class));
        });
    }

    @Test
    void findAPageWithAndWithoutSort() {
        inTransaction(() -> {
            PersonQuery query = new PersonQuery("", 20, 100);
            String hql = HqlUtil.getQueryHql(query);
            // The matches sorted by age descending are charlie 40, alice 31 and bob 25, so page 0
            // of size 2 holds the first two and page 1 holds bob alone.
            assertEquals("charlie,alice", names(repository.find(hql, query, new PageRequest(0, 2, Sort.Direction.DESC, "age"), Person.class)));
            assertEquals("bob", names(repository.find(hql, query, new PageRequest(1, 2, Sort.Direction.DESC, "age"), Person.class)));
            assertEquals(2, repository.find(hql, query, new PageRequest(0, 2), Person.class).size());
            // A sort property containing a space, such as "name desc", is expected to be refused
            // with IllegalArgumentException.
            assertThrows(IllegalArgumentException.class,
                    () -> repository.find(hql, query, new PageRequest(0, 2, Sort.Direction.ASC, "name desc"), Person.class));
        });
    }
}
