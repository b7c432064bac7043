/*
 * Configures each web data binder after the inherited setup: it caps automatic collection growth,
 * parses Date parameters with DateEditor and trims String parameters with StringEditor.
 */
package com.pellerix.engine.web;

import java.util.Date;

import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.support.ConfigurableWebBindingInitializer;
import org.springframework.web.context.request.WebRequest;

public class CustomBindingInitializer extends ConfigurableWebBindingInitializer {
	/**
	 * 允许自动生长的元素个数，小于100时按1000处理
	 */
	private int autoGrowCollectionLimit = 1000;

	@Override
	public void initBinder(WebDataBinder binder, WebRequest request) {
		super.initBinder(binder, request);
		// A configured limit below 100 falls back to 1000, so a setting of 50 gives 1000, while
		// 5000 stays 5000.
		binder.setAutoGrowCollectionLimit(autoGrowCollectionLimit < 100 ? 1000 : autoGrowCollectionLimit);
		// 解析日期参数转换
		binder.registerCustomEditor(Date.class, new DateEditor());
		// 字符串两侧空格删除
		binder.registerCustomEditor(String.class, new StringEditor(true));
	}

	public int getAutoGrowCollectionLimit() {
		return autoGrowCollectionLimit;
	}

	public void setAutoGrowCollectionLimit(int autoGrowCollectionLimit) {
		this.autoGrowCollectionLimit = autoGrowCollectionLimit;
	}

}
