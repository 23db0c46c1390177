/*
 * Exposes two read-only HTTP GET endpoints that pass straight through to DemoService and return
 * its lists, which Spring writes out as the response body.
 */
package org.zenmevik.demo.controller;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.zenmevik.demo.entity.OrderLineItem;
import org.zenmevik.demo.entity.ProductProfile;

@RestController
public class DemoController {
    
    @Autowired
    private DemoService demoService;
    
    /**
     * Returns every order line item; the service seeds demo data first when none exist.
     */
    @GetMapping("/orderItems")
    List<OrderLineItem> getOrderItems() {
        return demoService.getOrderItems();
    }
    
    @GetMapping("/productProfiles")
    List<ProductProfile> getProductProfiles() {
        return demoService.getProductProfiles();
    }
}
