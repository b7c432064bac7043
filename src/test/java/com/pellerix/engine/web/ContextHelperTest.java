/*
 * Checks that once a refreshed context holds a ContextHelper bean, the static getBean returns that
 * context's beans by name and null for unknown names.
 */
package com.pellerix.engine.web;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class ContextHelperTest {

	@Test
	public void servesBeansOfTheRefreshedContext() {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean(ContextHelper.class);
		context.registerBean("greeting", String.class, () -> "hello");
		context.refresh();
		assertEquals("hello", ContextHelper.getBean("greeting"));
		assertNull(ContextHelper.getBean("missing"));
	}
}
