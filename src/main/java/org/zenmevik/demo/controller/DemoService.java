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

/**
 * Class-level transaction: each public call, including any seeding and the re-read after it, runs
 * in one transaction.
 */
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
        Order order1 = new Order();
        order1.setName(orderName);
        return order1;
    }

    /**
     * Builds an order item; the product is looked up by name and created if it does not exist yet.
     */
    private OrderLineItem buildOrderItem(final Order order, final String product,
            final Integer itemQuantity) {
        OrderItemId itemId1 = new OrderItemId();
        // The order must already be saved, or its id is null here; this is why saveOrder runs
        // before saveOrderLineItem.
        itemId1.setOrderId(order.getId());

        Product prod = this.findProduct(product);
        itemId1.setProductId(this.findProduct(product).getId());

        OrderLineItem item1 = new OrderLineItem();
        item1.setId(itemId1);
        item1.setOrder(order);
        item1.setProduct(prod);
        item1.setQuantity(itemQuantity);
        return item1;
    }

    public List<OrderLineItem> getOrderItems() {
        List<OrderLineItem> found = this.lineItemRepo.findAll();
        // An empty table seeds one order with two items, then the items are read again.
        if (found.isEmpty()) {
            this.dummyOrderData();
            found = this.lineItemRepo.findAll();
        }

        return found;
    }

    private Order saveOrder(final String orderDesc) {
        return this.orderRepo.save(this.buildOrder(orderDesc));
    }

    private void saveOrderLineItem(final Order order, final String product,
            final Integer quantity) {
        this.lineItemRepo.save(this.buildOrderItem(order, product, quantity));
    }

    private void dummyOrderData() {
        Order order1 = this.saveOrder("first order");

        this.saveOrderLineItem(order1, "product 1", 1);

        this.saveOrderLineItem(order1, "product 2", 2);
    }

    private Product saveProduct(final String productName, final String prodDetail) {
        Product prod1 = new Product();
        prod1.setName(productName);
        // Keep the returned instance, which carries the generated id the profile links to.
        prod1 = this.prodRepo.save(prod1);

        ProductProfile prodProfile1 = new ProductProfile();
        prodProfile1.setProduct(prod1);
        prodProfile1.setProductDetail(prodDetail);

        this.prodProfRepo.save(prodProfile1);
        return prod1;
    }

    private Product findProduct(final String prodName) {
        List<Product> found = this.prodRepo.findByName(prodName);
        // An unknown name creates the product together with a profile.
        if (found.isEmpty()) {
            return this.saveProduct(prodName, "some Detail");
        }
        // Several products may share a name; the first one returned is used.
        return found.get(0);
    }

    public List<ProductProfile> getProductProfiles() {
        List<ProductProfile> found = this.prodProfRepo.findAll();
        // Seeds one product with its profile so the re-read is not empty.
        if (found.isEmpty()) {
            this.saveProduct("prod 1", "prod detail");
            found = this.prodProfRepo.findAll();
        }
        return found;
    }

}
