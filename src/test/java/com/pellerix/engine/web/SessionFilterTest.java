/*
 * Checks SessionFilter on fresh requests with no session data: any path other than the context's
 * login page is redirected there without calling the chain, while the login page itself is passed
 * on.
 */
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
		// A null chain request shows the filter returned without passing the request down the
		// chain.
		assertNull(chain.getRequest());

		chain = new MockFilterChain();
		new SessionFilter().doFilter(new MockHttpServletRequest("GET", "/login.html"), new MockHttpServletResponse(), chain);
		assertNotNull(chain.getRequest());
	}

	@Test
	public void matchesWholeLoginPathWithinContext() throws Exception {
		// mylogin.html ends with login.html yet is still redirected, so the filter compares the
		// whole path after the context, not a suffix.
		for (String uri : new String[] { "/app/mylogin.html", "/app/index.html" }) {
			MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
			request.setContextPath("/app");
			MockHttpServletResponse response = new MockHttpServletResponse();
			new SessionFilter().doFilter(request, response, new MockFilterChain());
			// The redirect target is the context path followed by /login.html.
			assertEquals("/app/login.html", response.getRedirectedUrl());
		}
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/login.html");
		request.setContextPath("/app");
		MockFilterChain chain = new MockFilterChain();
		new SessionFilter().doFilter(request, new MockHttpServletResponse(), chain);
		assertNotNull(chain.getRequest());
	}
}
