/*
 * Covers scrap forms (INVTL/INVTM) and destruction forms (INVTN/INVTO), each created and approved
 * in one call, then queried and updated. Each operation is reached under more than one prefix:
 * /scrapForm or /destructionForm, and /outbound. SCRAP scraps 2 of A001 and 1.5 of lot-managed
 * B001 from warehouse 01 to 02. destruction() wraps a source code (tn004) and the line JSON into a
 * header body. Approval checks stock on both create and update, and a refused form leaves no
 * header.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** Scrap forms (INVTL/INVTM) and destruction forms (INVTN/INVTO). */
class InventoryScrapDestructionTest extends InventoryTestBase {

    /**
     * tm016 carries the lot, which B001 needs and A001 does not.
     */
    static final String SCRAP = "{companyId:'DEMO',userName:'DS',tl001:'1801',tl007:'01',tl008:'broken',detailList:["
            + "{tm004:'A001',tm007:2,tm014:'01',tm015:'02'},{tm004:'B001',tm007:1.5,tm014:'01',tm015:'02',tm016:'L1'}]}";

    /**
     * Passing an empty lines string gives a form with no lines.
     */
    static String destruction(String source, String lines) {
        return "{companyId:'DEMO',userName:'DS',tn001:'1901',tn004:'" + source + "',tn005:'burn',tn008:'01',detailList:[" + lines + "]}";
    }

    @Test
    void scrapFormIsCreatedApprovedQueriedAndUpdated() {
        JSONObject r = post("/scrapForm/createAndApproveScrapForm", SCRAP);
        assertThat(r.getString("msg")).contains("创建并审核成功");
        String no = no(r);
        assertThat(row("SELECT TL014, TL020, TL021 FROM INVTL WHERE TL002=?", no)).containsEntry("TL014", "N")
                .containsEntry("TL020", new BigDecimal("3.500000")).containsEntry("TL021", new BigDecimal("40.000000"));
        assertThat(row("SELECT TM012, TM013, TM016 FROM INVTM WHERE TM003='0002'")).containsEntry("TM012", new BigDecimal("20.000000"))
                .containsEntry("TM013", new BigDecimal("30.000000")).containsEntry("TM016", "L1");
        JSONObject form = get("/outbound/queryScrapForm?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231").getJSONArray("data").getJSONObject(0);
        assertThat(form.getString("tl008")).isEqualTo("broken");
        assertThat(form.getJSONArray("detailList")).hasSize(2);

        // the update finds the form whatever its date, but approval still checks the stock
        String upd = "{companyId:'DEMO',userName:'DS',tl001:'1801',tl002:'" + no + "',tl003:'20200101',tl007:'01',tl008:'worn',"
                + "detailList:[{tm003:'0002',tm004:'B001',tm014:'01',tm015:'02',tm016:'L1',tm007:";
        // Asking for 80 of B001 in warehouse 01 against 50 available is refused.
        assertThat(post("/outbound/updAndApproveScrapForm", upd + "80}]}").getString("message")).contains("[B001/01/80.0/50.0]");
        // With 8 the update passes, and the new date and reason are stored on the header.
        assertThat(post("/scrapForm/updAndApproveScrapForm", upd + "8}]}").getString("msg")).isEqualTo("报废单审核成功");
        assertThat(row("SELECT TL003, TL008 FROM INVTL")).containsEntry("TL003", "20200101").containsEntry("TL008", "worn");
        assertThat(num("SELECT TM007 FROM INVTM WHERE TM003='0002'")).isEqualByComparingTo("8");
    }

    @Test
    void scrapFormRefusals() {
        // Type 1201 is not a scrap type, so it is refused.
        assertThat(post("/outbound/createAndApproveScrapForm", SCRAP.replace("'1801'", "'1201'")).getString("message"))
                .isEqualTo("该单别不是报废单别。");
        // Dropping the lot from the B001 line is refused because B001 is lot-managed.
        assertThat(post("/scrapForm/createAndApproveScrapForm", SCRAP.replace(",tm016:'L1'", "")).getString("message"))
                .isEqualTo("品号:B001开启了批号管理，请输入批号！");
        // 200 of A001 against 100 in stock fails approval.
        assertThat(post("/scrapForm/createAndApproveScrapForm", SCRAP.replace("tm007:2,", "tm007:200,")).getString("msg"))
                .contains("[A001/01/200.0/100.0]");
        // None of the refused requests left a header.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM INVTL", Integer.class)).isZero();
    }

    @Test
    void destructionFormIsCreatedApprovedQueriedAndUpdated() {
        // Source 9 needs no source lines on the form.
        JSONObject r = post("/destructionForm/createAndApproveDestructionForm",
                destruction("9", "{to004:'A001',to007:'2',to015:'01'},{to004:'B001',to007:'1',to015:'01',to017:'L1'}"));
        assertThat(r.getString("msg")).contains("创建并审核成功");
        String no = no(r);
        // TN017 = 2 + 1 = 3.
        assertThat(row("SELECT TN004, TN012, TN017 FROM INVTN")).containsEntry("TN004", "9").containsEntry("TN012", "N")
                .containsEntry("TN017", new BigDecimal("3.000000"));
        // The unit KG is filled in on the line; the request does not send it.
        assertThat(row("SELECT TO008, TO017 FROM INVTO WHERE TO003='0002'")).containsEntry("TO008", "KG").containsEntry("TO017", "L1");
        JSONObject form = get("/outbound/queryDestructionForm?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231&tn002=" + no)
                .getJSONArray("data").getJSONObject(0);
        assertThat(form.getJSONArray("detailList").getJSONObject(0).getString("to004")).isEqualTo("A001");

        // The QTY placeholder is replaced per call, and tn002 is added so the update finds the
        // form just created.
        String upd = destruction("9", "{to003:'0001',to004:'A001',to015:'01',to007:'QTY'}").replace("tn001:'1901'", "tn001:'1901',tn002:'" + no + "'");
        // 101 against 100 in stock is refused.
        assertThat(post("/outbound/updAndApproveDestructionForm", upd.replace("QTY", "101")).getString("message")).contains("[A001/01/101.0/100.0]");
        assertThat(post("/destructionForm/updAndApproveDestructionForm", upd.replace("QTY", "4")).getString("msg")).contains("修改并审核成功");
        assertThat(num("SELECT TO007 FROM INVTO WHERE TO003='0001'")).isEqualByComparingTo("4");
        // Source 5 with no lines is refused.
        assertThat(post("/destructionForm/createAndApproveDestructionForm", destruction("5", "")).getString("message"))
                .isEqualTo("请输入销毁来源！");
    }

    /** Source 1: each line names an approved scrap line (tm021 Y) not yet destroyed (tm038 N) with enough left (tm007 - tm037). */
    @Test
    void destructionFromAScrapFormChecksTheScrapLine() {
        jdbc.update("INSERT INTO INVTM (TM001,TM002,TM003,TM004,TM007,TM021,TM037,TM038) VALUES "
                + "('1801','S1','0001','A001',5,'Y',1,'N'),('1801','S1','0002','A001',5,'N',0,'N')");
        String line = "{to004:'A001',to007:'2',to015:'01',to009:'1801',to010:'S1',to011:'0001'}";
        JSONObject r = post("/outbound/createAndApproveDestructionForm", destruction("1", line));
        assertThat(r.getString("msg")).contains("创建并审核成功");
        // The scrap type, number and sequence are stored on the destruction line.
        assertThat(row("SELECT TO009, TO010, TO011 FROM INVTO")).containsEntry("TO010", "S1").containsEntry("TO011", "0001");

        // A destruction line may only point at an approved scrap line.
        assertThat(post("/outbound/createAndApproveDestructionForm", destruction("1", line.replace("0001", "0002"))).getString("message"))
                .isEqualTo("报废单：1801-S1-0002不是已审核状态");
        // Marking 0002 destroyed and then approved means only the destroyed check can refuse it.
        jdbc.update("UPDATE INVTM SET TM038='Y' WHERE TM003='0002'");
        jdbc.update("UPDATE INVTM SET TM021='Y' WHERE TM003='0002'");
        assertThat(post("/outbound/createAndApproveDestructionForm", destruction("1", line.replace("0001", "0002"))).getString("message"))
                .isEqualTo("报废单：1801-S1-0002已全部销毁完成");
        // 5 scrapped, 1 destroyed: 5 more is too many
        String upd = destruction("1", line.replace("to004", "to003:'0001',to004").replace("'2'", "'5'"))
                .replace("tn001:'1901'", "tn001:'1901',tn002:'" + no(r) + "'");
        assertThat(post("/destructionForm/updAndApproveDestructionForm", upd).getString("message"))
                .isEqualTo("销毁单单身：1801-S1-0001的报废单已经销毁完");
    }
}
