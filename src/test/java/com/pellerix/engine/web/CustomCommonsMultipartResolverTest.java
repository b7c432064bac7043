/*
 * Feeds hand-built multipart bodies through CustomCommonsMultipartResolver to check that fields
 * and files are parsed, that the request's session ends with progress 100, and that a body without
 * its closing boundary is reported as BusinessException.
 */
package com.pellerix.engine.web;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import com.pellerix.engine.ext.BusinessException;
import com.pellerix.engine.ext.UploadProgressListener;

public class CustomCommonsMultipartResolverTest {

	/**
	 * One text part named name with value Alice, opened by the xyz boundary declared in the
	 * content type; callers append further parts.
	 */
	private static final String FIELD = "--xyz\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nAlice\r\n";

	private MockHttpServletRequest post(String body) {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload");
		request.setContentType("multipart/form-data; boundary=xyz");
		// ISO-8859-1 maps each char to one byte, so the body bytes match the string exactly.
		request.setContent(body.getBytes(StandardCharsets.ISO_8859_1));
		return request;
	}

	@Test
	public void parsesPartsAndRecordsProgress() throws Exception {
		MockHttpServletRequest request = post(FIELD
				+ "--xyz\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n\r\nhello\r\n--xyz--\r\n");
		CustomCommonsMultipartResolver resolver = new CustomCommonsMultipartResolver();
		// Matches the body charset so field and file bytes decode back to the same text.
		resolver.setDefaultEncoding("ISO-8859-1");
		MultipartHttpServletRequest result = resolver.resolveMultipart(request);
		assertEquals("Alice", result.getParameter("name"));
		assertEquals("hello", new String(result.getFile("file").getBytes(), StandardCharsets.ISO_8859_1));
		// The final update has bytes read equal to content length, so the stored percentage is
		// exactly 100.
		assertEquals(100, request.getSession().getAttribute(UploadProgressListener.UPLOAD_PROGRESS));
		// 共享的FileUpload不应带有本次会话的监听器，否则并发上传的进度会写入该会话
		assertNull(resolver.getFileUpload().getProgressListener());
	}

	@Test(expected = BusinessException.class)
	public void truncatedBodyThrowsBusinessException() {
		// The last part never reaches a terminating boundary, so parsing fails partway through the
		// body.
		new CustomCommonsMultipartResolver().resolveMultipart(post(FIELD + "--xyz\r\nContent-Disposition: form-data; name=\"x\"\r\n\r\nno end"));
	}
}
