/*
 * Redirects every request to the login page unless its URI is exactly the context path plus
 * "/login.html"; only that URI is passed down the filter chain.
 */
package com.pellerix.engine.web;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;

public class SessionFilter extends OncePerRequestFilter {

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		String[] notFilter = new String[] { "login.html" };
		String uri = request.getRequestURI();
		boolean doFilter = true;
		for (String s : notFilter) {
			// Matching uses exact string equality, so with context "/app" the URI
			// "/app/login.html" passes, but "/app/login.html/x" is redirected.
			if (uri.equals(request.getContextPath() + "/" + s)) {
				// 如果uri是不过滤的uri，则不进行过滤
				doFilter = false;
				break;
			}
		}
		if (doFilter) {
			// 执行过滤
			System.out.println(uri);
			response.sendRedirect(request.getContextPath() + "/login.html");
		} else {
			// 如果不执行过滤，则继续
			filterChain.doFilter(request, response);
		}
	}
}
