package com.talretix.yf;

import static com.talretix.yf.PurchaseReceiptTest.num;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Inspection returns (PURTK) of the rejected quantity of a receipt line (PURTH); the line is closed
 * once all of it has gone back.
 */
class PurchaseInspectionReturnTest extends ErpTestBase {

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("pur-base.sql");
        seed("pur-receipt.sql");
    }

    @Test
    void returnsTheRejectedQuantityAndClosesTheLine() {
        // The first return of 1 on 20260101.
        assertThat(post("/testReturnGoods/createTestReturnGoods", inspectionReturn("20260101", "1")).getString("msg"))
                .isEqualTo("验退单新增成功");
        // Supplier, date, count and reason are stored as sent. TK011 starts at "N".
        assertThat(row("SELECT TK001, TK005, TK006, TK007, TK011, TK017 FROM PURTK"))
                .containsEntry("TK001", "S01").containsEntry("TK005", "20260101").containsEntry("TK006", num("1"))
                .containsEntry("TK007", "damaged").containsEntry("TK011", "N").containsEntry("TK017", "1");
        // With only 1 of the line's 2 rejected units returned, the line stays open.
        assertThat(row("SELECT TH029 FROM PURTH WHERE TH003 = '0001'")).containsEntry("TH029", "N");

        assertThat(post("/outbound/createTestReturnGoods", inspectionReturn("20260102", "1")).getString("msg")).isEqualTo("验退单新增成功");
        // After the second unit, TH017 2 has all gone back and TH029 turns "Y", while TH007 keeps
        // 10.
        assertThat(row("SELECT TH007, TH017, TH029 FROM PURTH WHERE TH003 = '0001'"))
                .containsEntry("TH007", num("10")).containsEntry("TH017", num("2")).containsEntry("TH029", "Y");
    }

    @Test
    void refusesTheSameDateMoreThanRejectedAnotherSupplierAndNoCompany() {
        post("/outbound/createTestReturnGoods", inspectionReturn("20260101", "1"));
        // A second return of the same receipt line on a date already used is refused.
        assertThat(post("/outbound/createTestReturnGoods", inspectionReturn("20260101", "1")).getString("message"))
                .isEqualTo("该笔进货单已经在20260101已经做过，不可在当前日期做验退");
        // Asking for 2 on a new date is refused because only 1 of the 2 rejected units is left.
        assertThat(post("/testReturnGoods/createTestReturnGoods", inspectionReturn("20260103", "2")).getString("message"))
                .isEqualTo("该笔进货单最大验退退回数量为<2.0>,已经退回<1.0>,还可退回<1.0>");
        JSONObject otherSupplier = inspectionReturn("20260103", "1");
        otherSupplier.put("tk001", "S02");
        // The receipt line belongs to S01, so a return under S02 is refused.
        assertThat(post("/outbound/createTestReturnGoods", otherSupplier).getString("message"))
                .isEqualTo("进货单：3401-R001-0001的供应商编号S02与S01不一致");
        JSONObject noCompany = inspectionReturn("20260103", "1");
        noCompany.put("companyId", "");
        // An empty companyId is refused before anything else is checked.
        assertThat(post("/testReturnGoods/createTestReturnGoods", noCompany).getString("msg")).isEqualTo("请输入companyId");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PURTK", Integer.class)).isEqualTo(1);
    }

    /**
     * Builds a request with fastjson's lenient syntax (unquoted keys, single quotes). The count is
     * sent as a string.
     */
    private JSONObject inspectionReturn(String date, String count) {
        return JSON.parseObject("{companyId:'DEMO',userName:'DS',tk001:'S01',tk002:'3401',tk003:'R001',tk004:'0001',tk005:'" + date
                + "',tk006:'" + count + "',tk007:'damaged'}");
    }
}
