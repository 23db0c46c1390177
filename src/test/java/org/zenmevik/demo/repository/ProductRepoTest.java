/*
 * Saves a product and then its profile in a rolled-back JPA test, and checks that both can be read
 * back by id.
 */
package org.zenmevik.demo.repository;

import java.util.Optional;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.transaction.annotation.Transactional;
import org.zenmevik.demo.entity.Product;
import org.zenmevik.demo.entity.ProductProfile;

@DataJpaTest
@Transactional
class ProductRepoTest {

    @Autowired
    private ProductRepo prodRepo;

    @Autowired
    private ProductProfileRepo prodProfileRepo;

    @Test
    void save_product_and_profile() {
        Product prod1 = new Product();
        prod1.setName("product");
        // The product is saved before the profile so the profile links to a persisted product.
        this.prodRepo.save(prod1);

        ProductProfile prodProfile1 = new ProductProfile();
        prodProfile1.setProduct(prod1);
        prodProfile1.setProductDetail("some details");

        this.prodProfileRepo.save(prodProfile1);

        // Looks each one up by the id set on the instance that was passed to save.
        Optional<Product> foundProd = this.prodRepo.findById(prod1.getId());
        Optional<ProductProfile> foundProdProfile =
                this.prodProfileRepo.findById(prodProfile1.getId());
        Assertions.assertTrue(foundProd.isPresent());
        Assertions.assertTrue(foundProdProfile.isPresent());
        
        // Asserts that the profile's id equals its product's id, so the two share one key.
        Assertions.assertEquals(foundProd.get().getId(), foundProdProfile.get().getId());
    }
}
