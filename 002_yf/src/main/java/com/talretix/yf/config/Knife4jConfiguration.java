/*
 * Builds the single Swagger documentation group that the Knife4j UI shows. It draws on settings
 * held in ReadProperties: a flag that turns the docs on or off, a package prefix, and a list of
 * sub-package names. Each listed name is turned into a package selector, and the selectors are
 * joined with OR so the group covers all of them. The version text comes from the knife4j.version
 * property.
 */
package com.talretix.yf.config;

import com.talretix.base.utils.StringUtils;
import com.talretix.yf.common.properties.ReadProperties;

import java.util.function.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.RequestHandler;
import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2WebMvc;

@Configuration
@EnableSwagger2WebMvc
public class Knife4jConfiguration {

    @Autowired
    private ReadProperties readProperties;

    //扫描的包
    public static final String SWAGGER_SCAN_BASE_PACKAGE1 = "com.talretix.yf.controller";

    /**
     * There is no default here, so Spring cannot create this bean if knife4j.version is missing
     * from the configuration.
     */
    @Value("${knife4j.version}")
    private String version;

    @Bean("dockerBean")
    public Docket dockerBean() {
        Predicate<RequestHandler> requestHandlerPredicate;
        // If no sub-packages are set, the group only selects handlers under a package named
        // "null".
        if (StringUtils.isNull(readProperties.showDocDetail) || readProperties.showDocDetail.length < 1) {
            requestHandlerPredicate = RequestHandlerSelectors.basePackage("null");
        } else {
            requestHandlerPredicate = RequestHandlerSelectors.basePackage(readProperties.showDocPre + "." + readProperties.showDocDetail[0]);
            if (readProperties.showDocDetail.length > 1) {
                // Each further entry is joined with OR. For example, prefix "p" with entries
                // ["a","b"] selects handlers under "p.a" or "p.b".
                for (int i = 1; i < readProperties.showDocDetail.length; i++) {
                    requestHandlerPredicate = requestHandlerPredicate.or(RequestHandlerSelectors.basePackage(readProperties.showDocPre + "." + readProperties.showDocDetail[i]));
                }
            }
        }

        // When showDoc is false, this group is not published. Within the group, every path is
        // accepted, so only the package rules above filter the endpoints.
        return new Docket(DocumentationType.SWAGGER_2)
                .enable(readProperties.showDoc)
                .apiInfo(apiInfo())
                .groupName("1.0")
                .select()
                .apis(requestHandlerPredicate)
                .paths(PathSelectors.any())
                .build();
    }


    private ApiInfo apiInfo() {
        return new ApiInfoBuilder()
                .description("易飞ERP接口对接文档")
                .termsOfServiceUrl("http://localhost:8200/doc.html")
                .version(version)
                .build();
    }


}
