/*
 * Transfer documents of type 1201 are driven through the /allocation, /outbound and /warehousing
 * routes, which the tests mix freely, and each test checks the INVTA and INVTB rows. The builder
 * doc makes two lines with tb012 '01' and tb013 '02'. The helper create returns the number from
 * the reply's data field, while batch submission's new number is read from key through no. The
 * quantities asserted depend on the stock seeded by InventoryTestBase.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** Transfers (INVTA/INVTB, ta009 12): create, approve, update with unit conversion, query, batch submission, split rows. */
class InventoryTransferTest extends InventoryTestBase {

    /**
     * qtyA is spliced in unquoted, so it must be a JSON number literal.
     */
    static String doc(String type, String qtyA) {
        return "{companyId:'DEMO',userName:'DS',ta001:'" + type + "',ta008:'01',ta005:'move',detailList:["
                + "{tb004:'A001',tb007:" + qtyA + ",tb012:'01',tb013:'02'},{tb004:'B001',tb007:4,tb012:'01',tb013:'02',tb014:'L1'}]}";
    }

    private String create() {
        JSONObject r = post("/allocation/createAllocation", doc("1201", "10"));
        assertThat(r.getString("msg")).contains("新增成功");
        return r.getString("data");
    }

    private BigDecimal qty(String no, String seq) {
        return num("SELECT TB007 FROM INVTB WHERE TB002=? AND TB003=?", no, seq);
    }

    @Test
    void createApproveQueryAndUpdateWithUnitConversion() {
        // The replace inserts a ta003 date ahead of ta008, and the header must store it unchanged.
        JSONObject r = post("/outbound/createAndApproveAllocation", doc("1201", "10").replace("ta008", "ta003:'20261201',ta008"));
        assertThat(r.getString("msg")).contains("创建并审核成功");
        String no = r.getString("data");
        // TA011 14 is 10+4. TA012 130 matches 10×5 for A001 plus 4×20 for B001.
        assertThat(row("SELECT TA003, TA009, TA011, TA012 FROM INVTA WHERE TA002=?", no)).containsEntry("TA003", "20261201").containsEntry("TA009", "12")
                .containsEntry("TA011", new BigDecimal("14.000000")).containsEntry("TA012", new BigDecimal("130.000000"));
        JSONObject q = get("/allocation/queryAllocation?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231&ta002=" + no);
        // Filtering by ta002 returns only this document, and its first line keeps its tb013 and
        // quantity 10.
        JSONObject line = q.getJSONArray("data").getJSONObject(0).getJSONArray("detailList").getJSONObject(0);
        assertThat(line.getString("tb013")).isEqualTo("02");
        assertThat(line.getDouble("tb007")).isEqualTo(10.0);

        // 3 BOX of 10 PCS: the stock quantity tb009 is 30
        r = post("/allocation/updAllocation", "{companyId:'DEMO',userName:'DS',ta001:'1201',ta002:'" + no
                + "',detailList:[{tb003:'0001',tb007:3,tb008:'BOX',tb017:'boxes'},{tb003:'0002',tb007:5,tb014:'L1'}]}");
        assertThat(r.getString("msg")).isEqualTo("更新成功");
        // TB011 15 is 3×5, based on the entered 3 rather than the converted 30. The header sums
        // the entered quantities, 3+5=8, and TA012 is 15+5×20=115.
        assertThat(row("SELECT TB007, TB009, TB011, TB017 FROM INVTB WHERE TB002=? AND TB003='0001'", no))
                .containsEntry("TB007", new BigDecimal("3.000000")).containsEntry("TB009", new BigDecimal("30.000000"))
                .containsEntry("TB011", new BigDecimal("15.000000")).containsEntry("TB017", "boxes");
        assertThat(row("SELECT TA011, TA012 FROM INVTA WHERE TA002=?", no))
                .containsEntry("TA011", new BigDecimal("8.000000")).containsEntry("TA012", new BigDecimal("115.000000"));

        // 11 BOX are 110 PCS, more than the 100 in stock
        String boxes = "{companyId:'DEMO',userName:'DS',ta001:'1201',ta002:'" + no + "',detailList:[{tb003:'0001',tb008:'BOX',tb007:";
        assertThat(post("/outbound/updateAndApproveAllocation", boxes + "11}]}").getString("message"))
                .isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[A001/01/110.0/100.0]");
        // 9 BOX are 90 PCS, which fits within the 100, so this update is approved. The plain
        // approve call after it is also expected to succeed.
        assertThat(post("/allocation/updateAndApproveAllocation", boxes + "9}]}").getString("msg")).contains("修改并审核成功");
        assertThat(post("/outbound/approveAllocation", "{companyId:'DEMO',userName:'DS',ta001:'1201',ta002:'" + no + "'}")
                .getString("msg")).isEqualTo("调拨单审核成功");
    }

    @Test
    void refusesOtherDocTypesAndWarehouses() {
        // A 1101 type is refused on a transfer route.
        assertThat(post("/allocation/createAllocation", doc("1101", "10")).getString("message")).isEqualTo("该单别不是调拨单别。");
        // An unknown tb013 is refused, and the message names the bad code XX.
        assertThat(post("/outbound/createAllocation", doc("1201", "10").replace("tb013:'02'", "tb013:'XX'")).getString("message"))
                .contains("XX");
        assertThat(post("/outbound/createAndApproveAllocation", doc("1201", "101")).getString("msg")).contains("[A001/01/101.0/100.0]");
        // The approval fails on 101 against 100 in stock, and no INVTB line survives the refused
        // create-and-approve.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM INVTB", Integer.class)).isZero();
    }

    @Test
    void batchSubmissionAndSplitRows() {
        String old = create();
        JSONObject r = post("/warehousing/batchSubmissionAllocation", "{companyId:'DEMO',userName:'DS',ta001Old:'1201',ta002Old:'" + old
                + "',detailList:[{tb003Old:'0001',tb007:4},{tb003Old:'0002',tb007:4,tb014:'L1'}]}");
        assertThat(r.getString("msg")).startsWith("分批提交成功");
        String neu = no(r);
        // Moving 4 of each line leaves 10−4=6 and 4−4=0 on the old document.
        assertThat(qty(old, "0001")).isEqualByComparingTo("6");
        assertThat(qty(old, "0002")).isEqualByComparingTo("0");
        assertThat(qty(neu, "0001")).isEqualByComparingTo("4");
        assertThat(row("SELECT TB013, TB014 FROM INVTB WHERE TB002=? AND TB003='0002'", neu)).containsEntry("TB013", "02").containsEntry("TB014", "L1");

        r = post("/warehousing/splitRowsAllocation", "{companyId:'DEMO',userName:'DS',ta001:'1201',ta002:'" + old
                + "',detailList:[{tb003Old:'0001',tb003:'0001',tb007:5},{tb003Old:'0001',tb003:'new',tb007:1,tb017:'split'}]}");
        assertThat(r.getString("msg")).contains("修改并审核成功");
        assertThat(qty(old, "0001")).isEqualByComparingTo("5");
        assertThat(row("SELECT TB004, TB007, TB017 FROM INVTB WHERE TB002=? AND TB003='0004'", old))
                .containsEntry("TB004", "A001").containsEntry("TB007", new BigDecimal("1.000000")).containsEntry("TB017", "split");
    }
}
