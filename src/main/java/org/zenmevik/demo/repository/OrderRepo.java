/*
 * Spring Data repository providing CRUD access to stored Order entities.
 */
package org.zenmevik.demo.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;
import org.zenmevik.demo.entity.Order;

@Repository
public interface OrderRepo extends JpaRepository<Order, Integer> {

}
