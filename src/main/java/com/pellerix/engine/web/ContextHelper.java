package com.pellerix.engine.web;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The Class ContextHelper.
 */
public class ContextHelper implements ApplicationContextAware {
	
	/** The context. */
	private static ApplicationContext context;

	/* (non-Javadoc)
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// Kept static so the static lookups work from code Spring does not manage; until Spring
		// calls this, the other lookups throw NullPointerException.
		context = applicationContext;
	}

	/**
	 * Gets the application context.
	 * 
	 * @return the application context
	 */
	public static ApplicationContext getApplicationContext() {
		return context;
	}

	/**
	 * Contains bean.
	 * 
	 * @param beanName
	 *            the bean name
	 * @return true, if successful
	 */
	public static boolean containsBean(String beanName) {
		return context.containsBean(beanName);
	}

	/**
	 * Gets the type.
	 * 
	 * @param beanName
	 *            the bean name
	 * @return the type
	 * @throws NoSuchBeanDefinitionException
	 *             the no such bean definition exception
	 */
	public static Class getType(String beanName) throws NoSuchBeanDefinitionException {
		return context.getType(beanName);
	}

	/**
	 * Gets the bean.
	 * 
	 * @param beanName
	 *            the bean name
	 * @return the bean
	 * @throws BeansException
	 *             the beans exception
	 */
	public static Object getBean(String beanName) throws BeansException {
		// An unknown name gives null instead of an exception; a bean that exists but cannot be
		// created still throws.
		if (containsBean(beanName)) {
			return context.getBean(beanName);
		}
		return null;
	}

	/**
	 * Gets the bean.
	 * 
	 * @param beanName
	 *            the bean name
	 * @param requiredType
	 *            the required type
	 * @return the bean
	 * @throws BeansException
	 *             the beans exception
	 */
	public static Object getBean(String beanName, Class requiredType) throws BeansException {
		// Unlike the one-argument form, a missing bean or a bean of another type throws.
		return context.getBean(beanName, requiredType);
	}
}
