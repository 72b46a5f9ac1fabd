/*
 * A name pair with Lombok accessors and an all-fields constructor.
 */
package com.talretix.yf.entity.check;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 内存溢出测试对象
 */
@Data
@AllArgsConstructor
public class TestOom {
    private String name;
    private String englishName;
}
