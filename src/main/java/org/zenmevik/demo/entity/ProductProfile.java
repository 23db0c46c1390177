/*
 * One-to-one details of a product, keyed by the product's own id so that each product has at most
 * one profile.
 */
package org.zenmevik.demo.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapsId;
import jakarta.persistence.OneToOne;

/**
 * Details of one product; its id is taken from that product's id.
 */
@Entity
public class ProductProfile {

    @Id
    private Integer id;

    @OneToOne
    @MapsId
    private Product product;

    private String productDetail;

    public Integer getId() {
        return this.id;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setProduct(final Product product) {
        this.product = product;
    }

    public String getProductDetail() {
        return this.productDetail;
    }

    public void setProductDetail(final String productDetail) {
        this.productDetail = productDetail;
    }
}
