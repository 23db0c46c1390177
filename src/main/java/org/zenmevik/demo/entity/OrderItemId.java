/*
 * Embeddable key pairing an order's id with a product's id. The persistence provider compares keys
 * through equals and hashCode, and both of these use the two fields together.
 */
package org.zenmevik.demo.entity;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Embeddable;

/**
 * Composite key of an order line item: its order's id and its product's id.
 */
@Embeddable
public class OrderItemId implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer orderId;

    private Integer productId;

    public Integer getOrderId() {
        return this.orderId;
    }

    public void setOrderId(final Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public void setProductId(final Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(final Object other) {
        // Two keys that still hold null ids compare equal, and field order matters: (1, 2) differs
        // from (2, 1).
        return other instanceof OrderItemId that && Objects.equals(this.orderId, that.orderId)
                && Objects.equals(this.productId, that.productId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.orderId, this.productId);
    }
}
