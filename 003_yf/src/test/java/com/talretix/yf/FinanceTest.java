/*
 * Posts accounting vouchers to /finance/createAccountingVouchers and checks the ACTTA header and
 * its ACTTB lines. Every account on a line must exist in ACTMA, which is seeded from base.sql and
 * fin-base.sql before each test.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Accounting vouchers: ACTTA with its ACTTB lines, each account checked against ACTMA. */
class FinanceTest extends ErpTestBase {

    private static final String VOUCHER = """
            {"companyId":"DEMO","userName":"DS","ta001":"ACC",%s"ta003":"20261217","ta007":100,"ta008":100,"ta009":"pay",
             "ta018":"N","ta032":"N","detailList":[
             {"tb003":"0001","tb004":1,"tb005":"2202","tb007":100,"tb010":"pay Acme","tb013":"RMB","tb014":1,"tb015":100},
             {"tb003":"0002","tb004":-1,"tb005":"%s","tb007":100,"tb010":"cash out","tb013":"RMB","tb014":1,"tb015":100}]}""";

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("fin-base.sql");
    }

    @Test
    void voucherIsWrittenWithItsLinesAndNumbered() {
        // Without ta002, the voucher is numbered 00001 and the key joins the type: ACC-00001.
        JSONObject created = post("/finance/createAccountingVouchers", VOUCHER.formatted("", "1001"));
        assertThat(created.getString("key")).isEqualTo("ACC-00001");
        assertThat(row("SELECT TA003, TA009, CREATOR FROM ACTTA WHERE TA001 = 'ACC' AND TA002 = '00001'"))
                .containsValues("20261217", "pay", "DS");
        // || is H2 string concatenation, which joins sequence, account and text into one
        // comparable value.
        assertThat(jdbc.queryForList("SELECT TB003 || TB005 || TB010 FROM ACTTB WHERE TB002 = '00001' ORDER BY TB003", String.class))
                .containsExactly("00012202pay Acme", "00021001cash out");
        // a given number is kept
        assertThat(post("/finance/createAccountingVouchers", VOUCHER.formatted("\"ta002\":\"M0001\",", "1001")).getString("data"))
                .isEqualTo("M0001");
    }

    @Test
    void unknownAccountRefusesTheWholeVoucher() {
        // The refusal names the line's sequence and account.
        assertThat(post("/finance/createAccountingVouchers", VOUCHER.formatted("", "9999")).getString("message"))
                .isEqualTo("序号:0002的科目编号:9999不存在，请检查");
        // Neither lines nor header remain, so the whole voucher is refused, not just the bad line.
        assertThat(row("SELECT COUNT(*) N FROM ACTTB")).containsValue(0L);
        assertThat(row("SELECT COUNT(*) N FROM ACTTA")).containsValue(0L);
    }
}
