/*
 * Spring-managed component that holds a class-level SLF4J logger and an injected ReadProperties
 * reference, and declares no methods of its own.
 */
package com.talretix.yf.utils;

import com.talretix.yf.common.properties.ReadProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * http请求工具类
 */
@Component
public class HttpUtils
{
    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);
    @Autowired
    private ReadProperties readProperties;

}
