/*
 * Exposes diagnostic GET endpoints under /check. One echoes the database host settings read by
 * ReadProperties with credentials masked, one returns a document number built by DocNoUtils from
 * three request parameters, and one exhausts heap memory when the testOOM flag is set. All three
 * read shared injected beans and keep no state of their own.
 */
package com.talretix.yf.controller;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.common.properties.ReadProperties;
import com.talretix.yf.entity.check.TestOom;
import com.talretix.yf.utils.DocNoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/check")
@ApiIgnore
public class CheckController {

    //单据号
    @Autowired
    private DocNoUtils docNoUtils;
    //读取数据库配置
    @Autowired
    private ReadProperties readProperties;

    /**
     * 返回当前读取到的数据库配置（用户名和密码不返回原值）。
     */
    @GetMapping("/check")
    public AjaxResult check() {
        String msg = "测试成功！";
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ip", readProperties.ip);
        map.put("port", readProperties.port);
        map.put("database", readProperties.database);
        // Credentials are replaced by a fixed mask, so their real values are not sent in this
        // response.
        map.put("username", "******");
        map.put("password", "******");
        return AjaxResult.success(msg, map);
    }

    /**
     * 检查客户自定义单据号是否正常。
     */
    @GetMapping("/testDocNo")
    public AjaxResult testDocNo(String a, String b, String c) {
        // The three parameters are passed through unchanged, and binding leaves any absent one
        // null.
        String docNo = docNoUtils.getNumberCus(a, b, c);
        return AjaxResult.success(docNo);
    }

    /**
     * 持续分配对象直至内存溢出，用于测试OOM；仅在 erp.testOOM 开启时执行。
     */
    @GetMapping("/testOOM")
    public AjaxResult testOOM(String a, String b, String c) {
         // The flag is checked first, so with it off the call returns a failure result without
         // allocating anything.
         if (!readProperties.testOOM) {
             return AjaxResult.fail("OOM测试未开启");
         }
         List<TestOom> testOomList = new ArrayList<>();
         List<TestOom> testOomList1 = new ArrayList<>();

         int i = 0;
         // The loop has no exit, so once enabled the request only ends when an allocation fails
         // with OutOfMemoryError.
         while (true){
             i++;
             TestOom testOom2 = new TestOom("桑三","Lisi"+i);
             testOomList1.add(testOom2);

         }
    }
}
