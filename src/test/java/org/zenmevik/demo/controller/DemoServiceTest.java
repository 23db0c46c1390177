/*
 * Runs the service in a full Spring context and checks that both getters return rows.
 */
package org.zenmevik.demo.controller;

import java.util.List;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.zenmevik.demo.entity.OrderLineItem;
import org.zenmevik.demo.entity.ProductProfile;

@SpringBootTest
class DemoServiceTest {

    @Autowired
    private DemoService demoService;

    /**
     * Passes in either test order, since each getter seeds data whenever its own table is empty.
     */
    @Test
    void test_getProductProfiles() {
        List<ProductProfile> foundProdProfile = this.demoService.getProductProfiles();
        Assertions.assertTrue(foundProdProfile.size() > 0);
    }

    @Test
    void test_getOrderItems() {
        List<OrderLineItem> foundOrderLineItems = this.demoService.getOrderItems();
        Assertions.assertTrue(foundOrderLineItems.size() > 0);
    }
}
