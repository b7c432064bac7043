/*
 * Tests the binder setup from CustomBindingInitializer: strings are trimmed with empty turned to
 * null, dates accept date-time or date-only text with blank as null, unparsable dates fail, and
 * auto-grow limits below 100 fall back to 1000.
 */
package com.pellerix.engine.web;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.springframework.beans.TypeMismatchException;
import org.springframework.web.bind.WebDataBinder;

public class CustomBindingInitializerTest {

	/**
	 * Builds a fresh binder with a null target and a null web request, so only the editors and
	 * limit set by initBinder are exercised.
	 */
	private WebDataBinder binder(int limit) {
		CustomBindingInitializer initializer = new CustomBindingInitializer();
		initializer.setAutoGrowCollectionLimit(limit);
		WebDataBinder binder = new WebDataBinder(null);
		initializer.initBinder(binder, null);
		return binder;
	}

	@Test
	public void trimsStringsAndParsesDates() throws Exception {
		WebDataBinder binder = binder(1000);
		assertEquals("Alice", binder.convertIfNecessary(" Alice ", String.class));
		assertNull(binder.convertIfNecessary("", String.class));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		assertEquals(format.parse("2026-12-11 08:30:00"), binder.convertIfNecessary("2026-12-11 08:30:00", Date.class));
		// Date-only text falls through to the second pattern, giving midnight of that day.
		assertEquals(format.parse("2026-12-11 00:00:00"), binder.convertIfNecessary("2026-12-11", Date.class));
		assertNull(binder.convertIfNecessary(" ", Date.class));
	}

	@Test(expected = TypeMismatchException.class)
	public void rejectsUnknownDate() {
		// The editor's IllegalArgumentException surfaces from convertIfNecessary as
		// TypeMismatchException.
		binder(1000).convertIfNecessary("abc", Date.class);
	}

	@Test
	public void limitUnder100BecomesDefault() {
		// 50 is below 100 and is replaced by 1000; 200 is kept as given.
		assertEquals(1000, binder(50).getAutoGrowCollectionLimit());
		assertEquals(200, binder(200).getAutoGrowCollectionLimit());
	}
}
