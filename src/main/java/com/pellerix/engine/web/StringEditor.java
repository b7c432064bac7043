/*
 * Trims request strings and, with emptyAsNull true, turns empty results into null; all behaviour
 * comes from StringTrimmerEditor.
 */
package com.pellerix.engine.web;

import org.springframework.beans.propertyeditors.StringTrimmerEditor;

/**
 * 删除字符串两侧空格，emptyAsNull为true时空字符串转为null。
 */
public class StringEditor extends StringTrimmerEditor {

	public StringEditor(boolean emptyAsNull) {
		super(emptyAsNull);
	}
}
