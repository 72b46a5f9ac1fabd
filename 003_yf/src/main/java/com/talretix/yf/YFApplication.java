/*
 * Starts the Spring Boot application, scanning components under com.talretix, registering MyBatis
 * mappers from com.talretix.*.mapper and enabling scheduled tasks.
 */
package com.talretix.yf;

import com.talretix.base.utils.EncryptUtils;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 系统启动类
 */
@SpringBootApplication(scanBasePackages = "com.talretix")
@MapperScan("com.talretix.*.mapper")
@EnableScheduling
public class YFApplication {

    public static void main(String[] args) {
        // When this check returns false, main returns without starting Spring, so nothing is
        // served.
        if(EncryptUtils.checkFile()) {
            SpringApplication.run(YFApplication.class, args);
        }
    }

}
