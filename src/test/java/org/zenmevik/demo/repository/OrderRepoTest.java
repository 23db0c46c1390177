/*
 * Exercises the order, item and product repositories in a JPA test slice, where each test runs in
 * a transaction that is rolled back afterward, so row counts never include rows left by other
 * tests. Before each test, two products with profiles are saved. The tests then save an order,
 * build items keyed by the order and product ids, and check an insert, an update, and a save that
 * fails when the item has no product.
 */
package org.zenmevik.demo.repository;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.orm.jpa.JpaSystemException;
import org.springframework.transaction.annotation.Transactional;
import org.zenmevik.demo.entity.Order;
import org.zenmevik.demo.entity.OrderItemId;
import org.zenmevik.demo.entity.OrderLineItem;
import org.zenmevik.demo.entity.Product;
import org.zenmevik.demo.entity.ProductProfile;

@DataJpaTest
@Transactional
class OrderRepoTest {

    @Autowired
    private OrderLineItemRepo lineItemRepo;

    @Autowired
    private OrderRepo orderRepo;

    @Autowired
    private ProductProfileRepo prodProfRepo;

    @Autowired
    private ProductRepo prodRepo;
    
    private Product prod1;
    
    private Product prod2;

    /**
     * Runs before each test, so each test starts with these two products and their profiles.
     */
    @BeforeEach
    void setup() {
        this.prod1 = this.saveProduct("product 1", "some details");
        this.prod2 = this.saveProduct("product 2", "some details");
    }

    private Order buildOrder(final String orderName) {
        Order order = new Order();
        order.setName(orderName);
        return order;
    }

    /**
     * The order must be saved before this is called, since its generated id goes into the item
     * key.
     */
    private OrderLineItem buildOrderItem(final Order order, final Product prod,
            final Integer itemQuantity) {
        OrderLineItem item = new OrderLineItem();
        OrderItemId itemId = new OrderItemId();
        itemId.setOrderId(order.getId());
        itemId.setProductId(prod.getId());

        item.setId(itemId);
        item.setOrder(order);
        item.setProduct(prod);
        item.setQuantity(itemQuantity);
        return item;
    }

    @Test
    void test_save_order() {
        Order order1 = this.buildOrder("first order");
        Assertions.assertNull(order1.getId());
        // The assertion below shows that save assigns the generated id on this same instance.
        this.orderRepo.save(order1);
        
        Assertions.assertNotNull(order1.getId());
        
        OrderLineItem item1 = this.buildOrderItem(order1, this.prod1, 1);
        this.lineItemRepo.save(item1);

        OrderLineItem item2 = this.buildOrderItem(order1, this.prod2, 2);
        this.lineItemRepo.save(item2);

        List<OrderLineItem> items = this.lineItemRepo.findAll();
        // Two items for one order with distinct products give two rows; rollback keeps items from
        // other tests out of this count.
        Assertions.assertEquals(2, items.size());
    }
    
    @Test
    void test_save_order_update() {
        Order order1 = this.buildOrder("first order");
        this.orderRepo.save(order1);

        OrderLineItem item1 = this.buildOrderItem(order1, this.prod1, 1);
        this.lineItemRepo.save(item1);
        
        // Saving the same item again with an unchanged key updates its row, so one item remains
        // rather than two.
        item1.setQuantity(2);
        this.lineItemRepo.save(item1);

        List<OrderLineItem> items = this.lineItemRepo.findAll();
        Assertions.assertEquals(1, items.size());
    }
    
    @Test 
    void test_save_item_wo_prod_throw_error() {
        Order order1 = this.buildOrder("first order");
        this.orderRepo.save(order1);
        
        OrderLineItem item1 = this.buildOrderItem(order1, this.prod1, 1);
        // Clears the product while its id stays in the key, to check that the save rejects the
        // item.
        item1.setProduct(null);
        
        JpaSystemException jpaException = Assertions.assertThrows(JpaSystemException.class, ()->{this.lineItemRepo.save(item1);});
        
        // The expected message names the null product property of OrderLineItem.
        Assertions.assertTrue(jpaException.getMessage().contains("attempted to assign id from null one-to-one property [org.zenmevik.demo.entity.OrderLineItem.product"));
    }

    /**
     * Saves the product first so the profile refers to a persisted product.
     */
    private Product saveProduct(final String productName, final String prodDetail) {
        Product product = new Product();
        product.setName(productName);
        product = this.prodRepo.save(product);

        ProductProfile prodProfile = new ProductProfile();
        prodProfile.setProduct(product);
        prodProfile.setProductDetail(prodDetail);

        this.prodProfRepo.save(prodProfile);
        return product;
    }

}
