package com.talretix.yf;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;

/** Seeds the inventory documents' master rows; bodies are written as lenient JSON ('…', bare keys). */
abstract class InventoryTestBase extends ErpTestBase {

    @BeforeEach
    void master() {
        seed("base.sql");
        seed("inv-doc.sql");
    }

    /** The document number of a reply's key "type-number". */
    protected static String no(JSONObject reply) {
        return reply.getString("key").split("-")[1];
    }

    protected BigDecimal num(String sql, Object... args) {
        return jdbc.queryForObject(sql, BigDecimal.class, args);
    }
}
