/*
 * Posts purchase returns and checks PURTI headers and PURTJ lines, over both the /returnGoods and
 * /outbound routes. A line names either a receipt line (tj013-tj015) or only an order line
 * (tj016-tj018). The first test runs create, approve, query, update and split. The second lets
 * each refusal fire, including stock, approval state, document type, delivered quantity and
 * companyId. Every test seeds the receipt data and expects today's first number.
 */
package com.talretix.yf;

import static com.talretix.yf.PurchaseReceiptTest.DAY;
import static com.talretix.yf.PurchaseReceiptTest.num;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Purchase returns (PURTI/PURTJ) of receipt lines, or of purchase order lines when no receipt line is
 * named, through /returnGoods and /outbound: create, approve, query, update and split rows.
 */
class PurchaseReturnTest extends ErpTestBase {

    static final String RETURN = "{companyId:'DEMO',userName:'DS',ti001:'3501',ti003:'20260101',ti004:'S01',ti005:'01',detailList:["
            + "{tj004:'A001',tj009:'3',tj011:'01',tj013:'3401',tj014:'R001',tj015:'0001',tjc02:'0'},"
            + "{tj004:'B001',tj009:'2',tj011:'01',tj012:'L1',tj016:'3301',tj017:'PO001',tj018:'0002',tjc02:'0'}]}";

    final String docNo = DAY + "001";

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("pur-base.sql");
        seed("pur-receipt.sql");
    }

    @Test
    void createApproveQueryUpdateAndSplitReturn() {
        JSONObject created = post("/returnGoods/createReturnGoods", RETURN);
        assertThat(created.getString("key")).isEqualTo("3501-" + docNo);
        // Amounts include tax at 0.13: the lines are 6 and 20. 6/1.13 gives 5.31 and 20/1.13 gives
        // 17.70, for a net of 23.01. Tax 0.69 + 2.30 gives 2.99. TI022 5 is 3 + 2 returned.
        assertThat(row("SELECT TI004, TI006, TI011, TI013, TI015, TI022, TI027 FROM PURTI WHERE TI002 = ?", docNo))
                .containsEntry("TI004", "S01").containsEntry("TI006", "RMB").containsEntry("TI011", num("23.01"))
                .containsEntry("TI013", "N").containsEntry("TI015", num("2.99")).containsEntry("TI022", num("5"))
                .containsEntry("TI027", num("0.13"));
        assertThat(row("SELECT TJ004, TJ008, TJ010, TJ013, TJ016, TJ018, TJ022, TJ030 FROM PURTJ WHERE TJ003 = '0001'"))
                .containsEntry("TJ004", "A001").containsEntry("TJ008", num("2")).containsEntry("TJ010", num("6"))
                .containsEntry("TJ013", "3401").containsEntry("TJ016", "3301").containsEntry("TJ018", "0001")
                .containsEntry("TJ022", num("3")).containsEntry("TJ030", num("5.31"));
        // no receipt line named: price and units come from the order line
        assertThat(row("SELECT TJ007, TJ008, TJ010, TJ012, TJ013, TJ018, TJ049 FROM PURTJ WHERE TJ003 = '0002'"))
                .containsEntry("TJ007", "KG").containsEntry("TJ008", num("10")).containsEntry("TJ010", num("20"))
                .containsEntry("TJ012", "L1").containsEntry("TJ013", null).containsEntry("TJ018", "0002").containsEntry("TJ049", "KG");

        assertThat(post("/outbound/approveReturnGoods", JSON.parseObject("{companyId:'DEMO',userName:'DS',ti001:'3501',ti002:'"
                + docNo + "'}")).getString("msg")).isEqualTo("退货单审核成功");
        // The start time may carry extra digits, as here with milliseconds appended.
        JSONArray found = get("/returnGoods/queryReturnGoods?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231").getJSONArray("data");
        assertThat(found).hasSize(1);
        assertThat(found.getJSONObject(0).getString("ti002")).isEqualTo(docNo);
        assertThat(found.getJSONObject(0).getJSONArray("detailList")).extracting(line -> ((JSONObject) line).getString("tj004"))
                .containsExactly("A001", "B001");
        // A range ending in 20000102 finds nothing.
        assertThat(get("/outbound/queryReturnGoods?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=20000102")
                .getJSONArray("data")).isEmpty();

        assertThat(post("/returnGoods/updReturnGoods", update("{tj003:'0001',tj009:'2'}")).getString("msg"))
                .isEqualTo("采购退货单：3501-" + docNo + "修改成功");
        // Returning 2 in place of 3 recomputes the amount to 2 × 2 = 4 and TJ022 to 2, with the
        // rate still 0.13.
        assertThat(row("SELECT TJ008, TJ009, TJ010, TJ022, TJ041, TJC02 FROM PURTJ WHERE TJ003 = '0001'"))
                .containsEntry("TJ008", num("2")).containsEntry("TJ009", num("2")).containsEntry("TJ010", num("4"))
                .containsEntry("TJ022", num("2")).containsEntry("TJ041", num("0.13")).containsEntry("TJC02", num("0"));
        // The header records the modifier DS.
        assertThat(row("SELECT MODIFIER, TI007, TI027 FROM PURTI")).containsEntry("MODIFIER", "DS")
                .containsEntry("TI007", num("1")).containsEntry("TI027", num("0.13"));

        // 0001 keeps 1, a copy of it under the next free number gets the other 1
        JSONObject split = post("/outbound/splitRowsReturnGoods",
                update("{tj003:'0001',tj003Old:'0001',tj009:'1'},{tj003:'0003',tj003Old:'0001',tj009:'1'}"));
        // Splitting goes through modify-and-approve, as its message shows.
        assertThat(split.getString("msg")).isEqualTo("采购退货单：3501-" + docNo + "修改并审核成功");
        assertThat(jdbc.queryForList("SELECT TJ003 || '/' || TJ004 || '/' || CAST(TJ009 AS INT) || '/' || TJ018 FROM PURTJ ORDER BY TJ003",
                String.class)).containsExactly("0001/A001/1/0001", "0002/B001/2/0002", "0004/A001/1/0001");
    }

    @Test
    void returnRulesStockApprovalStateAndOrderDelivery() {
        // 300 exceeds the 100 of A001 in warehouse 01.
        JSONObject tooMany = post("/outbound/createAndApproveReturnGoods", JSON.parseObject(RETURN.replace("'3'", "'300'")));
        assertThat(tooMany.getString("msg")).isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[A001/01/300.0/100.0]");
        // The refused create-and-approve leaves neither a header nor a line.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PURTI", Integer.class)
                + jdbc.queryForObject("SELECT COUNT(*) FROM PURTJ", Integer.class)).isZero();
        assertThat(post("/returnGoods/createAndApproveReturnGoods", RETURN).getString("msg"))
                .isEqualTo("退货单：3501-" + docNo + "创建并审核成功");

        // Marks the return approved, after which both update and approve refuse it.
        jdbc.update("UPDATE PURTI SET TI013 = 'Y'");
        assertThat(post("/outbound/updAndApproveReturnGoods", update("{tj003:'0001',tj009:'1'}")).getString("message"))
                .isEqualTo("采购退货单：3501-" + docNo + "不是未审核状态，不可修改");
        assertThat(post("/returnGoods/approveReturnGoods", JSON.parseObject("{companyId:'DEMO',ti001:'3501',ti002:'" + docNo + "'}"))
                .getString("message")).isEqualTo("退货单：3501-" + docNo + "不是未审核状态，不可修改");
        assertThat(post("/outbound/createReturnGoods", JSON.parseObject(RETURN.replace("ti001:'3501'", "ti001:'3401'")))
                .getString("message")).isEqualTo("该单别不是退货单别。");
        // With nothing delivered on any order line, the order-line return is refused.
        jdbc.update("UPDATE PURTD SET TD015 = 0");
        assertThat(post("/outbound/createReturnGoods", RETURN).getString("message"))
                .isEqualTo("采购单：3301PO0010002已交量为0 不可退货");
        assertThat(post("/returnGoods/createReturnGoods", JSON.parseObject(RETURN.replace("'DEMO'", "''"))).getString("message"))
                .isEqualTo("请输入companyId");
    }

    /**
     * Builds an update for today's return. The lines text is spliced into detailList as is.
     */
    private JSONObject update(String lines) {
        return JSON.parseObject("{companyId:'DEMO',userName:'DS',ti001:'3501',ti002:'" + docNo + "',detailList:[" + lines + "]}");
    }
}
