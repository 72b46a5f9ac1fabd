package com.talretix.yf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.stubs.DpcServer;
import com.talretix.stubs.ErpDatabase;
import com.talretix.stubs.SrmServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ScriptUtils;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Starts the program as it joins itself, behind the licence check, on the stand-in ERP database
 * (H2, created from stubs/erp/schema.sql) and the DPC and SRM stand-ins. Every test starts from empty tables
 * and seeds the rows its job reads.
 */
@SpringBootTest(classes = YFApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ErpTestBase {

    private static final int DPC_PORT = freePort();

    private static final int SRM_PORT = freePort();

    static {
        try {
            ErpDatabase.start(freePort());
            DpcServer.start(DPC_PORT);
            SrmServer.start(SRM_PORT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) {
        registry.add("spring.datasource.driver-class-name", () -> "org.h2.Driver");
        registry.add("spring.datasource.url", () -> "jdbc:h2:mem:DEMO" + ErpDatabase.OPTIONS + ";SCHEMA=dbo");
        registry.add("spring.datasource.username", () -> "sa");
        registry.add("erp.checkUrlNew", () -> "http://127.0.0.1:" + DPC_PORT);
        registry.add("hsf.cusBaseUrl", () -> "http://127.0.0.1:" + SRM_PORT);
        // the EDI sync runs only when a test calls it
        registry.add("edi.orderInterval", () -> "86400000");
        registry.add("edi.shippingNoticeInterval", () -> "86400000");
    }

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        List<String> tables = jdbc.queryForList(
                "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'dbo'", String.class);
        tables.forEach(table -> jdbc.execute("TRUNCATE TABLE dbo." + table));
    }

    /** Runs a seed script from src/test/resources/seed. */
    protected void seed(String name) {
        jdbc.execute((java.sql.Connection c) -> {
            ScriptUtils.executeSqlScript(c, new ClassPathResource("seed/" + name));
            return null;
        });
    }

    /** Posts a JSON body: a JSON string (quotes and bare keys as fastjson reads them), or an object written as JSON. */
    protected JSONObject post(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String json = JSON.toJSONString(body instanceof String ? JSON.parse((String) body) : body);
        return JSON.parseObject(rest.postForObject(path, new HttpEntity<>(json, headers), String.class));
    }

    protected JSONObject get(String path) {
        return JSON.parseObject(rest.getForObject(path, String.class));
    }

    protected Map<String, Object> row(String sql, Object... args) {
        return jdbc.queryForMap(sql, args);
    }

    protected static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
