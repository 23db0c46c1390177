/*
 * Spring Data repository giving CRUD and paging access to OrderLineItem rows.
 */
package org.zenmevik.demo.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;
import org.zenmevik.demo.entity.OrderLineItem;

@Repository
public interface OrderLineItemRepo extends JpaRepository<OrderLineItem, Integer> {

}
