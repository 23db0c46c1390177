/*
 * Joins one order to one product with a quantity. The two @MapsId associations copy the order's id
 * and the product's id into the embedded key when the item is persisted, so the order and product
 * set on an item supply its key.
 */
package org.zenmevik.demo.entity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;

/**
 * One product of an order with its quantity; both parts of the key are filled from the order and
 * product associations.
 */
@Entity
public class OrderLineItem {

    @EmbeddedId
    private OrderItemId id;

    /**
     * Shares its column with id.orderId, so the test can read the same value as order.id and as
     * id.orderId.
     */
    @ManyToOne
    @MapsId("orderId")
    private Order order;

    @ManyToOne
    @MapsId("productId")
    private Product product;

    private Integer quantity;

    public OrderItemId getId() {
        return this.id;
    }

    public void setId(final OrderItemId id) {
        this.id = id;
    }

    public Order getOrder() {
        return this.order;
    }

    public void setOrder(final Order order) {
        this.order = order;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public void setQuantity(final Integer quantity) {
        this.quantity = quantity;
    }
}
