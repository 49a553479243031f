/*
 * The getters read from the captured Environment on every call, so they see its current property
 * sources; a key that is not set returns null.
 */
package com.config;

import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;

/**
 * 程序设置的静态入口（SM4 密钥、Kafka 主题、运行环境、InfluxDB 连接）。
 * 在环境准备好时（任何 Bean 创建之前）取得 Spring 的 Environment，因此静态初始化中读取也能拿到设置；
 * 通过 META-INF/spring.factories 注册。
 */
public class AppConfig implements ApplicationListener<ApplicationEnvironmentPreparedEvent> {

    private static Environment environment;

    @Override
    public void onApplicationEvent(ApplicationEnvironmentPreparedEvent event) {
        environment = event.getEnvironment();
    }

    public static String getSM4Key() {
        return getProperty("app.sm4.key");
    }

    public static String getTopic() {
        return getProperty("spring.kafka.consumer.topic");
    }

    public static String getRunEnvironment() {
        return getProperty("app.run-environment");
    }

    public static String getProperty(String key) {
        // Until the environment-prepared event has fired, environment is null and every getter
        // here throws NullPointerException.
        return environment.getProperty(key);
    }
}
