package com.pellerix.engine.web;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class SessionFilterTest {

	@Test
	public void redirectsAllButLoginPage() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		new SessionFilter().doFilter(new MockHttpServletRequest("GET", "/index.html"), response, chain);
		assertEquals("/login.html", response.getRedirectedUrl());
		assertNull(chain.getRequest());

		chain = new MockFilterChain();
		new SessionFilter().doFilter(new MockHttpServletRequest("GET", "/login.html"), new MockHttpServletResponse(), chain);
		assertNotNull(chain.getRequest());
	}
}
