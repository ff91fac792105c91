/*
 * Wires a Spring context for the example and runs it. Config chains an H2 DataSource into a
 * Hibernate SessionFactory and a transaction manager, and component scanning of
 * com.fennetix.repository supplies the BaseRepository bean. main opens one transaction with
 * TransactionTemplate and stores four people through the current session. It then builds HQL from
 * a PersonQuery with HqlUtil and prints the results of find, count, a sorted page, and get with a
 * bean and with a Map. BaseRepositoryImplTest also calls storePeople to seed its data.
 */
package com.fennetix.example;

import com.fennetix.repository.BaseRepository;
import com.fennetix.util.HqlUtil;

import java.util.Collections;
import java.util.Map;

import javax.sql.DataSource;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Does the calling application's part: a Spring context over an in-memory H2 database that hands
 * the SessionFactory to BaseRepositoryImpl, and calls inside a transaction.
 */
public class Example {

    @Configuration
    @ComponentScan("com.fennetix.repository")
    public static class Config {

        @Bean
        public DataSource dataSource() {
            // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs.
            // DriverManagerDataSource opens a fresh connection each time, so without it the tables
            // and rows could vanish once the last connection closed.
            return new DriverManagerDataSource("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
        }

        @Bean
        public SessionFactory sessionFactory(DataSource dataSource) {
            // Only Person is mapped, and hbm2ddl create builds its table when the factory is
            // built, so each new context starts with an empty table.
            return new LocalSessionFactoryBuilder(dataSource)
                    .addAnnotatedClasses(Person.class)
                    .setProperty("hibernate.hbm2ddl.auto", "create")
                    .buildSessionFactory();
        }

        @Bean
        public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
            return new HibernateTransactionManager(sessionFactory);
        }
    }

    public static void storePeople(Session session) {
        session.save(new Person("alice", 31));
        session.save(new Person("bob", 25));
        session.save(new Person("charlie", 40));
        session.save(new Person("dave", 18));
    }

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Config.class)) {
            BaseRepository repository = context.getBean(BaseRepository.class);
            SessionFactory sessionFactory = context.getBean(SessionFactory.class);
            new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).executeWithoutResult(status -> {
                // getCurrentSession works here because this runs inside the template's
                // transaction, where the transaction manager has bound a session to the thread.
                storePeople(sessionFactory.getCurrentSession());

                // Name like "li" and 20 < age < 50: alice (31) and charlie (40) match; bob lacks
                // "li" and dave is too young.
                PersonQuery query = new PersonQuery("li", 20, 50);
                String hql = HqlUtil.getQueryHql(query);
                System.out.println(hql);
                System.out.println("find: " + repository.find(hql, query, Person.class));
                System.out.println("count: " + repository.count(HqlUtil.getCountHql(query), query));
                // Page 0 of size 2, sorted by age descending, over the same two matches yields
                // charlie then alice.
                PageRequest page = new PageRequest(0, 2, Sort.Direction.DESC, "age");
                System.out.println("page sorted by age: " + repository.find(hql, query, page, Person.class));
                System.out.println("get with a bean: "
                        + repository.get("from Person where name = :name", new Person("bob", null), Person.class));
                Map<String, Object> params = Collections.singletonMap("name", "dave");
                System.out.println("get with a Map: " + repository.get("from Person where name = :name", params, Person.class));
            });
        }
    }
}
