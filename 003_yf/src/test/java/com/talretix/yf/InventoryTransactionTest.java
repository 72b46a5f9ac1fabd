/*
 * Other stock transactions are driven over HTTP, and each test checks the INVTA header and INVTB
 * line rows against the data seeded before it runs. The builders doc and upd produce lenient JSON
 * bodies. The helper create posts a two-line document (5 of A001, and 3 of B001 under batch L1)
 * and returns the number taken from the reply key. The helper qty reads one line's TB007 back. The
 * expected figures rest on the seeded stock and master rows, so changing the seed files changes
 * these asserts.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** Stock transactions (INVTA/INVTB): create, approve, update, query, batch submission, split rows. */
class InventoryTransactionTest extends InventoryTestBase {

    /**
     * The body has two lines: A001 with qtyA, and 3 of B001 under batch batchB. An empty batchB
     * triggers the batch-required check for B001.
     */
    static String doc(String type, String qtyA, String batchB) {
        return "{companyId:'DEMO',userName:'DS',ta001:'" + type + "',ta008:'01',ta005:'t',detailList:["
                + "{tb004:'A001',tb007:'" + qtyA + "',tb012:'01'},{tb004:'B001',tb007:'3',tb012:'01',tb014:'" + batchB + "'}]}";
    }

    /**
     * The document type is fixed to 1102, so this body only fits documents made by create("1102").
     * Each object in body addresses an existing line by its serial tb003.
     */
    static String upd(String docNo, String body) {
        return "{companyId:'DEMO',userName:'DS',ta001:'1102',ta002:'" + docNo + "',detailList:[" + body + "]}";
    }

    /**
     * The test fails here unless the reply code is 200, so every later step can assume the
     * document exists.
     */
    private String create(String type) {
        JSONObject r = post("/inventoryTransactions/createOtherWarehousing", doc(type, "5", "L1"));
        assertThat(r.getInteger("code")).isEqualTo(200);
        return no(r);
    }

    private BigDecimal qty(String type, String no, String seq) {
        return num("SELECT TB007 FROM INVTB WHERE TB001=? AND TB002=? AND TB003=?", type, no, seq);
    }

    @Test
    void createApproveQueryAndUpdate() {
        JSONObject r = post("/inventoryTransactions/createAndApproveOtherWarehousing", doc("1101", "5", "L2"));
        assertThat(r.getString("msg")).contains("创建并审核成功");
        String no = no(r);
        // TA011 8 is the line sum 5+3. TA012 85 matches 5×5 for A001 plus 3×20 for B001, whose
        // line carries TB010 20.
        assertThat(row("SELECT TA006, TA009, TA011, TA012 FROM INVTA WHERE TA002=?", no))
                .containsEntry("TA006", "N").containsEntry("TA009", "11")
                .containsEntry("TA011", new BigDecimal("8.000000")).containsEntry("TA012", new BigDecimal("85.000000"));
        assertThat(row("SELECT TB005, TB010, TB014 FROM INVTB WHERE TB003='0002'"))
                .containsEntry("TB005", "Glue").containsEntry("TB010", new BigDecimal("20.000000")).containsEntry("TB014", "L2");

        // A wide time range is given and exactly one document is expected back. A start time
        // without updateTimeEnd is refused with a message asking for the end time.
        JSONObject q = get("/warehousing/queryOtherWarehousing?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231");
        assertThat(q.getJSONArray("data")).hasSize(1);
        assertThat(get("/warehousing/queryOtherWarehousing?companyId=DEMO&updateTimeStart=20000101").getString("message")).isEqualTo("请输入截止时间");
        assertThat(q.getJSONArray("data").getJSONObject(0).getJSONArray("detailList").getJSONObject(1).getString("tb014")).isEqualTo("L2");

        String open = create("1102");
        r = post("/warehousing/updOtherWarehousing",
                upd(open, "{tb003:'0001',tb007:7,tb012:'01',tb017:'r'},{tb003:'0002',tb007:2.5,tb012:'01',tb014:'L1'}"));
        assertThat(r.getInteger("code")).isEqualTo(200);
        // TB009 follows TB007 at 7, and TB011 is 7×5=35. The header's TA011 becomes 7+2.5=9.5.
        // TA012 stays 85 because 35+2.5×20 is again 85.
        assertThat(row("SELECT TB007, TB009, TB011, TB017 FROM INVTB WHERE TB002=? AND TB001='1102' AND TB003='0001'", open))
                .containsEntry("TB007", new BigDecimal("7.000000")).containsEntry("TB009", new BigDecimal("7.000000"))
                .containsEntry("TB011", new BigDecimal("35.000000")).containsEntry("TB017", "r");
        assertThat(row("SELECT TA011, TA012 FROM INVTA WHERE TA001='1102' AND TA002=?", open))
                .containsEntry("TA011", new BigDecimal("9.500000")).containsEntry("TA012", new BigDecimal("85.000000"));
        // Update and approval go through one call here, with B001 set to 4 under L1.
        r = post("/inventoryTransactions/updAndApproveOtherWarehousing", upd(open, "{tb003:'0002',tb007:4,tb012:'01',tb014:'L1'}"));
        assertThat(r.getString("msg")).contains("修改并审核成功");
    }

    @Test
    void stockBatchAndStateAreChecked() {
        // an outgoing type checks stock on approval; the refused document is deleted again
        JSONObject r = post("/inventoryTransactions/createAndApproveOtherWarehousing", doc("1102", "500", "L1"));
        // 500 of A001 exceeds the 100 held in warehouse 01. The message lists
        // item/warehouse/requested/stock, and the zero INVTA count proves nothing was kept.
        assertThat(r.getString("msg")).isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[A001/01/500.0/100.0]");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM INVTA", Integer.class)).isZero();
        assertThat(post("/inventoryTransactions/createOtherWarehousing", doc("1101", "5", "")).getString("message"))
                .isEqualTo("品号：B001开启了批号管理，请输入批号");

        String no = create("1102");
        // Raising B001 to 60 fails against the 50 held under batch L1.
        r = post("/inventoryTransactions/updAndApproveOtherWarehousing", upd(no, "{tb003:'0002',tb007:60,tb012:'01',tb014:'L1'}"));
        assertThat(r.getString("msg")).contains("[B001/01/60.0/50.0]");
        // Setting TA006 to 'Y' on every header moves the document out of the unapproved state, so
        // the approve call below is refused.
        jdbc.update("UPDATE INVTA SET TA006='Y'");
        String approve = "{companyId:'DEMO',userName:'DS',ta001:'1102',ta002:'" + no + "'}";
        assertThat(post("/warehousing/approveOtherWarehousing", approve).getString("message")).endsWith("不是未审核状态，不可修改");
        // With userName emptied by the replace, the request is refused with a message asking for a
        // user code.
        assertThat(post("/inventoryTransactions/approveOtherWarehousing", approve.replace("DS", "")).getString("message"))
                .isEqualTo("请输入用户编号");
    }

    @Test
    void batchSubmissionMovesQuantitiesToANewApprovedDocument() {
        String old = create("1102");
        JSONObject r = post("/warehousing/batchSubmissionOtherWarehousing", "{companyId:'DEMO',userName:'DS',ta001Old:'1102',ta002Old:'"
                + old + "',detailList:[{tb003Old:'0001',tb007:2,tb012:'01'},{tb003Old:'0002',tb007:3,tb012:'01',tb014:'L1'}]}");
        assertThat(r.getString("msg")).startsWith("分批提交成功");
        String neu = no(r);
        assertThat(qty("1102", old, "0001")).isEqualByComparingTo("3");
        assertThat(qty("1102", old, "0002")).isEqualByComparingTo("0");
        assertThat(qty("1102", neu, "0001")).isEqualByComparingTo("2");
        assertThat(qty("1102", neu, "0002")).isEqualByComparingTo("3");
    }

    @Test
    void splitRowsCopiesALineAndApproves() {
        String no = create("1102");
        JSONObject r = post("/warehousing/splitRowsOtherWarehousing", "{companyId:'DEMO',userName:'DS',ta001:'1102',ta002:'" + no
                + "',detailList:[{tb003Old:'0001',tb003:'0001',tb007:1,tb012:'01'},{tb003Old:'0001',tb003:'x',tb007:4,tb012:'01'}]}");
        assertThat(r.getString("msg")).contains("修改并审核成功");
        assertThat(qty("1102", no, "0001")).isEqualByComparingTo("1");
        // serials go on after the highest one and count every line
        assertThat(row("SELECT TB004, TB007 FROM INVTB WHERE TB002=? AND TB003='0004'", no))
                .containsEntry("TB004", "A001").containsEntry("TB007", new BigDecimal("4.000000"));
        // A line without tb003Old is refused before anything is changed.
        assertThat(post("/warehousing/splitRowsOtherWarehousing", "{companyId:'DEMO',userName:'DS',ta001:'1102',ta002:'" + no
                + "',detailList:[{tb003:'0001',tb007:1}]}").getString("message")).isEqualTo("旧的序号不能为空");
    }
}
