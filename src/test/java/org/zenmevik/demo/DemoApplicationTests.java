/*
 * Passes when the full Spring application context starts; the test body is empty.
 */
package org.zenmevik.demo;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class DemoApplicationTests {

	@Test
	void contextLoads() {
	}

}
