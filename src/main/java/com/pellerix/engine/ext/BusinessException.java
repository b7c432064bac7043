/*
 * Unchecked exception with a user-facing message, thrown for example when a multipart body cannot
 * be parsed.
 */
package com.pellerix.engine.ext;

/**
 * 业务异常，携带可展示给用户的提示信息。
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessException(String message) {
		super(message);
	}
}
