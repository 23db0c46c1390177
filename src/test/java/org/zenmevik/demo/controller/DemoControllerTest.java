/*
 * Drives the HTTP endpoints through MockMvc against a freshly built application context per test.
 * Each GET is called twice and must return the same JSON both times, which shows that reading
 * again adds no duplicate seed rows. The checks also show that serialized entities expose ids,
 * names and nested associations.
 */
package org.zenmevik.demo.controller;

import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Each test starts on a new, empty in-memory database; the second call of each GET runs in a new
 * request, so its entities are read back from the database rather than taken from the seeding.
 */
@SpringBootTest
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_EACH_TEST_METHOD)
class DemoControllerTest {

    /**
     * MockMvc sends requests through the Spring dispatcher without starting a server.
     */
    @Autowired
    private MockMvc mvc;

    @Test
    void orderItems_seeds_first_order_once() throws Exception {
        // Two identical passes: a second seeding would raise the count above two and fail the size
        // check.
        for (int call = 0; call < 2; call++) {
            // Expected data: both items belong to order 1, named first order. Item 0 is product 1
            // with quantity 1, and item 1 is product 2 with quantity 2, whose key productId
            // matches product.id.
            this.mvc.perform(get("/orderItems")).andExpect(status().isOk())
                    .andExpect(jsonPath("$", hasSize(2)))
                    .andExpect(jsonPath("$[*].order.name", everyItem(is("first order"))))
                    .andExpect(jsonPath("$[*].order.id", everyItem(is(1))))
                    .andExpect(jsonPath("$[*].id.orderId", everyItem(is(1))))
                    .andExpect(jsonPath("$[0].product.name").value("product 1"))
                    .andExpect(jsonPath("$[0].quantity").value(1))
                    .andExpect(jsonPath("$[1].id.productId").value(2))
                    .andExpect(jsonPath("$[1].product.id").value(2))
                    .andExpect(jsonPath("$[1].product.name").value("product 2"))
                    .andExpect(jsonPath("$[1].quantity").value(2));
        }
    }

    @Test
    void productProfiles_seeds_prod_1_once() throws Exception {
        // On the second call, a repeated seed would show as more than one profile.
        for (int call = 0; call < 2; call++) {
            // The profile's id equals its product's id, 1, as the shared key requires.
            this.mvc.perform(get("/productProfiles")).andExpect(status().isOk())
                    .andExpect(jsonPath("$", hasSize(1)))
                    .andExpect(jsonPath("$[0].product.name").value("prod 1"))
                    .andExpect(jsonPath("$[0].productDetail").value("prod detail"))
                    .andExpect(jsonPath("$[0].id").value(1))
                    .andExpect(jsonPath("$[0].product.id").value(1));
        }
    }
}
