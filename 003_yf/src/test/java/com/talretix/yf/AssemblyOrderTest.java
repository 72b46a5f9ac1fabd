/*
 * Tests combination orders, which build P001 from A001 and B001, and disassembly orders, which
 * split P001 back into them. Each order is created, approved, or created and approved in one call,
 * and the tests check the refusals for short stock, a missing lot, a wrong document type and a
 * wrong state. Request bodies are built by two helpers in fastjson's lenient notation, with
 * unquoted keys and single-quoted strings. Generated numbers are today's date plus a three-digit
 * serial, so the expected values are built from DAY.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Combination orders (BOMTD/BOMTE) and disassembly orders (BOMTF/BOMTG). */
class AssemblyOrderTest extends ErpTestBase {

    /**
     * Computed once, when the class is first used, in the BASIC_ISO_DATE form yyyyMMdd.
     */
    private static final String DAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("wop-assembly.sql");
    }

    /** Posts a body written in fastjson's lenient notation. */

    private static String combination(double bolts, String glueBatch) {
        // bolts sets te008, the A001 quantity, and because it is a double it prints as 4.0.
        // glueBatch sets te013, the B001 lot, and an empty value triggers the lot-required
        // refusal.
        return "{companyId:'DEMO',userName:'DS',td001:'ZH1',td004:'P001',td007:2,td010:'02',detailList:["
                + "{te004:'A001',te007:'01',te008:" + bolts + "},{te004:'B001',te007:'01',te008:2,te013:'" + glueBatch + "'}]}";
    }

    private static String disassembly(double kits) {
        // kits sets tf007, the number of P001 kits taken from warehouse 02. The B001 line returns
        // into lot L2.
        return "{companyId:'DEMO',userName:'DS',tf001:'CJ1',tf004:'P001',tf007:" + kits + ",tf008:'02',detailList:["
                + "{tg004:'A001',tg007:'01',tg008:4},{tg004:'B001',tg007:'01',tg008:2,tg011:'L2'}]}";
    }

    @Test
    void combinationOrderIsCreatedThenApproved() {
        // The first order of the day gets serial 001, returned under "data".
        JSONObject created = post("/productMix/createCombinationOrder", combination(4, "L1"));
        assertThat(created.getString("data")).isEqualTo(DAY + "001");
        assertThat(row("SELECT TD005, TD007, TD012, TD017, USR_GROUP FROM BOMTD WHERE TD001 = 'ZH1'"))
                .containsValues("SET", "N", "********************", "G01");
        assertThat(jdbc.queryForList("SELECT TE003 || TE005 || TE013 FROM BOMTE ORDER BY TE003", String.class))
                .containsExactly("0001PCS********************", "0002KGL1");

        // Approval is addressed by type and number, and the reply echoes them as key
        // "ZH1-<number>". The same actions answer under both /productMix and /combinationOrder.
        JSONObject approved = post("/combinationOrder/approveCombinationOrder", "{companyId:'DEMO',td001:'ZH1',td002:'" + DAY + "001'}");
        assertThat(approved.getString("key")).isEqualTo("ZH1-" + DAY + "001");
        // A second order the same day takes serial 002.
        assertThat(post("/combinationOrder/createAndApproveCombinationOrder", combination(4, "L1")).getString("msg"))
                .isEqualTo("组合单：ZH1-" + DAY + "002创建并审核成功");
    }

    @Test
    void combinationOrderChecksStockBatchTypeAndState() {
        // a component line above its stock: approval refuses and the created order is removed
        assertThat(post("/combinationOrder/createAndApproveCombinationOrder", combination(120, "L1")).getString("msg"))
                .isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[A001/01/120.0/100.0]");
        assertThat(row("SELECT COUNT(*) N FROM BOMTE").get("N")).isEqualTo(0L);
        // B001 is lot-managed, so an empty lot is refused.
        assertThat(post("/combinationOrder/createCombinationOrder", combination(4, "")).getString("message"))
                .isEqualTo("品号：B001开启了批号管理，请输入批号");
        // CJ1 is a disassembly type, so it is refused for a combination order.
        assertThat(post("/combinationOrder/createCombinationOrder", combination(4, "L1").replace("ZH1", "CJ1"))
                .getString("message")).isEqualTo("该单别不是组合单别。");
        // companyId is checked first and refused under "msg", before td001 is looked at.
        assertThat(post("/combinationOrder/createCombinationOrder", "{companyId:'',td001:'ZH1'}").getString("msg"))
                .isEqualTo("请输入companyId");

        post("/combinationOrder/createCombinationOrder", combination(4, "L1"));
        // Marking the order approved directly in BOMTD makes the next approval refuse it as not in
        // the unapproved state.
        jdbc.update("UPDATE BOMTD SET TD012 = 'Y'");
        assertThat(post("/productMix/approveCombinationOrder", "{companyId:'DEMO',td001:'ZH1',td002:'" + DAY + "001'}")
                .getString("message")).isEqualTo("组合单：ZH1-" + DAY + "001不是未审核状态，不可修改");
    }

    @Test
    void disassemblyOrderIsCreatedThenApproved() {
        // Disassembly follows the same numbering as combination, with today's date plus serial
        // 001.
        assertThat(post("/disassemblyOrder/createDisassemblyOrder", disassembly(2)).getString("data")).isEqualTo(DAY + "001");
        assertThat(row("SELECT TF005, TF007, TF010 FROM BOMTF")).containsValues("SET", "N");
        assertThat(jdbc.queryForList("SELECT TG003 || TG005 || TG011 FROM BOMTG ORDER BY TG003", String.class))
                .containsExactly("0001PCS********************", "0002KGL2");

        assertThat(post("/productMix/approveDisassemblyOrder", "{companyId:'DEMO',tf001:'CJ1',tf002:'" + DAY + "001'}")
                .getString("msg")).isEqualTo("拆解单审核成功");
        // Five kits fit the P001 stock of 5 in warehouse 02, while six are refused in the next
        // test.
        assertThat(post("/productMix/createAndApproveDisassemblyOrder", disassembly(5)).getIntValue("code")).isEqualTo(200);
    }

    @Test
    void disassemblyOrderChecksTheKitStockTypeAndState() {
        // A failed create-and-approve also removes the created header, so BOMTF stays empty.
        assertThat(post("/disassemblyOrder/createAndApproveDisassemblyOrder", disassembly(6)).getString("msg"))
                .isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[P001/02/6.0/5.0]");
        assertThat(row("SELECT COUNT(*) N FROM BOMTF").get("N")).isEqualTo(0L);
        assertThat(post("/disassemblyOrder/createDisassemblyOrder", disassembly(1).replace("CJ1", "ZH1")).getString("message"))
                .isEqualTo("该单别不是拆解单别。");
        // An unknown number is refused, and the message names it as type-number.
        assertThat(post("/disassemblyOrder/approveDisassemblyOrder", "{companyId:'DEMO',tf001:'CJ1',tf002:'X'}")
                .getString("message")).isEqualTo("拆解单：CJ1-X不存在");
    }
}
