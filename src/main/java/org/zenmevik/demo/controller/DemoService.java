/*
 * Serves order line items and product profiles from the JPA repositories, seeding demo rows
 * whenever a requested table is empty so that a call on an empty table still returns rows. Order
 * items are built in a fixed order: the order is saved first, then each product is found or
 * created together with its profile, and only then is the composite item key assembled from both
 * generated ids. Because the class is transactional, each public call runs its seeding and its
 * re-read in one transaction.
 */
package org.zenmevik.demo.controller;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.zenmevik.demo.entity.Order;
import org.zenmevik.demo.entity.OrderItemId;
import org.zenmevik.demo.entity.OrderLineItem;
import org.zenmevik.demo.entity.Product;
import org.zenmevik.demo.entity.ProductProfile;
import org.zenmevik.demo.repository.OrderLineItemRepo;
import org.zenmevik.demo.repository.OrderRepo;
import org.zenmevik.demo.repository.ProductProfileRepo;
import org.zenmevik.demo.repository.ProductRepo;

@Service
@Transactional
public class DemoService {

    @Autowired
    private OrderLineItemRepo lineItemRepo;

    @Autowired
    private OrderRepo orderRepo;

    @Autowired
    private ProductProfileRepo prodProfRepo;

    @Autowired
    private ProductRepo prodRepo;

    private Order buildOrder(final String orderName) {
        Order order = new Order();
        order.setName(orderName);
        return order;
    }

    /**
     * Builds an order item; the product is looked up by name and created if it does not exist yet.
     */
    private OrderLineItem buildOrderItem(final Order order, final String productName,
            final Integer itemQuantity) {
        // The order must already be saved; an unsaved order would put a null order id into the
        // key.
        OrderItemId itemId = new OrderItemId();
        itemId.setOrderId(order.getId());

        Product product = this.findProduct(productName);
        itemId.setProductId(product.getId());

        OrderLineItem item = new OrderLineItem();
        item.setId(itemId);
        item.setOrder(order);
        item.setProduct(product);
        item.setQuantity(itemQuantity);
        return item;
    }

    /**
     * On an empty table this seeds one order with two items and reads again, so the first call
     * returns 2 items: product 1 with quantity 1 and product 2 with quantity 2.
     */
    public List<OrderLineItem> getOrderItems() {
        List<OrderLineItem> found = this.lineItemRepo.findAll();
        if (found.isEmpty()) {
            this.dummyOrderData();
            found = this.lineItemRepo.findAll();
        }

        return found;
    }

    private Order saveOrder(final String orderName) {
        return this.orderRepo.save(this.buildOrder(orderName));
    }

    private void saveOrderLineItem(final Order order, final String productName,
            final Integer quantity) {
        this.lineItemRepo.save(this.buildOrderItem(order, productName, quantity));
    }

    private void dummyOrderData() {
        Order order = this.saveOrder("first order");

        this.saveOrderLineItem(order, "product 1", 1);

        this.saveOrderLineItem(order, "product 2", 2);
    }

    private Product saveProduct(final String productName, final String prodDetail) {
        Product product = new Product();
        product.setName(productName);
        // Keeps the instance returned by save so the profile links to the persisted product and
        // its id.
        product = this.prodRepo.save(product);

        ProductProfile prodProfile = new ProductProfile();
        prodProfile.setProduct(product);
        prodProfile.setProductDetail(prodDetail);

        this.prodProfRepo.save(prodProfile);
        return product;
    }

    /**
     * Returns the first product with this name if several exist; otherwise it creates one with a
     * default detail.
     */
    private Product findProduct(final String prodName) {
        List<Product> found = this.prodRepo.findByName(prodName);
        if (found.isEmpty()) {
            return this.saveProduct(prodName, "some Detail");
        }
        return found.get(0);
    }

    /**
     * Seeds a product with its profile only when no profile exists; after getOrderItems has
     * seeded, the profiles of its two products are found and nothing is added.
     */
    public List<ProductProfile> getProductProfiles() {
        List<ProductProfile> found = this.prodProfRepo.findAll();
        if (found.isEmpty()) {
            this.saveProduct("prod 1", "prod detail");
            found = this.prodProfRepo.findAll();
        }
        return found;
    }

}
