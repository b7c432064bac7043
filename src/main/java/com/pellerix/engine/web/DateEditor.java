/*
 * Converts request text to a Date by trying each pattern in turn and keeping the first that
 * parses; blank text becomes null, and text matching neither pattern raises
 * IllegalArgumentException.
 */
package com.pellerix.engine.web;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.springframework.util.StringUtils;

/**
 * 日期参数转换：支持 yyyy-MM-dd HH:mm:ss 与 yyyy-MM-dd，空白转为null。
 */
public class DateEditor extends PropertyEditorSupport {

	/**
	 * The date-time pattern must come first: parse reads only a leading match, so "2026-12-11
	 * 08:30:00" under yyyy-MM-dd would succeed and drop the time.
	 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

	@Override
	public void setAsText(String text) {
		if (!StringUtils.hasText(text)) {
			setValue(null);
			return;
		}
		for (String pattern : PATTERNS) {
			try {
				setValue(new SimpleDateFormat(pattern).parse(text));
				return;
			} catch (ParseException e) {
				// 尝试下一个格式
			}
		}
		throw new IllegalArgumentException("无法解析日期: " + text);
	}
}
