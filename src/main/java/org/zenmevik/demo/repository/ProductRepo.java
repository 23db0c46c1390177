/*
 * Spring Data repository for Product, with a derived query that returns all products matching a
 * name exactly.
 */
package org.zenmevik.demo.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;
import org.zenmevik.demo.entity.Product;

@Repository
public interface ProductRepo extends JpaRepository<Product, Integer> {

    List<Product> findByName(final String name);

}
