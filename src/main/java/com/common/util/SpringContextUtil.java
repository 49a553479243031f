/*
 * Spring stores the context in a static field once, when it creates this component. After that,
 * getBean can look beans up by type from code that Spring did not create.
 */
package com.common.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有运行中的 ApplicationContext，供非 Spring 创建的对象（如 LogNormalProcessor）取得 Bean
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        // Before Spring has created this component, applicationContext is null and this call
        // throws NullPointerException.
        return applicationContext.getBean(clazz);
    }
}
