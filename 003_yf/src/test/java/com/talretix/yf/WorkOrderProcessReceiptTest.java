/*
 * Drives process-receipt documents through /warehouseReceipt and /workOrderProcess and checks
 * SFCTB heads, SFCTC lines and the moved-out quantity TA017 on the SFCTA routing. Each test seeds
 * base.sql and wop-process.sql, so the first receipt of a test is numbered DAY plus 001 and the
 * next DAY plus 002. receipt builds a two-line receipt from step 0020 at W02 into warehouse 01
 * whose first quantity varies. UPDATE targets that first document, so it applies only after a
 * receipt has been created.
 */
package com.talretix.yf;

import static com.talretix.yf.WorkOrderProcessTest.DAY;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Process receipts (工艺入库单, SFCTB/SFCTC): from a work center into stock, and from stock back to a supplier. */
class WorkOrderProcessReceiptTest extends ErpTestBase {

    private static final String UPDATE = "{companyId:'DEMO',userName:'DS',tb001:'RK1',tb002:'" + DAY + "001',tb005:'W02',"
            + "udf01:'U',detailList:[{tc003:'0001',tc014:8},{tc003:'0002',tc014:4,tc016:1}]}";

    @BeforeEach
    void seedRows() {
        // Runs before every test, applying base.sql before wop-process.sql.
        seed("base.sql");
        seed("wop-process.sql");
    }


    /** From step 0020 at work center W02 into warehouse 01. */
    private static String receipt(double first) {
        // WO001's line takes the variable quantity and a tc052 of 1; WO002's takes 5 and a fixed
        // tc038 date.
        return "{companyId:'DEMO',userName:'DS',tb001:'RK1',tb004:'1',tb005:'W02',tb007:'3',tb008:'01',tb010:'01',detailList:["
                + "{tc004:'5101',tc005:'WO001',tc006:'0020',tc014:" + first + ",tc052:1},"
                + "{tc004:'5101',tc005:'WO002',tc006:'0020',tc014:5,tc038:'20240301'}]}";
    }

    /**
     * Reads TA017 as an int for one work order and step.
     */
    private int movedOut(String workOrder, String step) {
        return jdbc.queryForObject("SELECT CAST(TA017 AS INT) FROM SFCTA WHERE TA002 = ? AND TA003 = ?", Integer.class, workOrder, step);
    }

    @Test
    void receiptIsCreatedQueriedUpdatedAndApproved() {
        // The day's first receipt is numbered DAY+001.
        assertThat(post("/warehouseReceipt/createWarehouseReceipt", receipt(10)).getString("data")).isEqualTo(DAY + "001");
        assertThat(row("SELECT TB006, TB009, TB013 FROM SFCTB")).containsValues("Welding", "Stock", "N");
        // priced quantity = received + destroyed, at the step's price 3; total adds all quantities
        assertThat(jdbc.queryForList("SELECT TC007 || TC013 || CAST(TC015 AS INT) || CAST(TC018 AS INT) || TC038 || TC047"
                + " FROM SFCTC ORDER BY TC003", String.class)).containsExactly("WELD11133" + DAY + "P001", "WELD151520240301P001");
        // In the line rows above, 10 + 1 at 3 gives 33 and 5 at 3 gives 15; TC038 is today unless
        // a date is sent. Step 0020 of WO001 has now moved out the 10 received.
        assertThat(movedOut("WO001", "0020")).isEqualTo(10);

        // The wide window finds the receipt; the January window on the second path finds nothing.
        JSONArray found = get("/warehouseReceipt/queryWarehouseReceipt?companyId=DEMO&updateTimeStart=20240101000000000&updateTimeEnd=99991231")
                .getJSONArray("data");
        assertThat(found).hasSize(1);
        assertThat(found.getJSONObject(0).getJSONArray("detailList").getJSONObject(1))
                .containsEntry("tc005", "WO002").containsEntry("tc038", "20240301");
        assertThat(get("/workOrderProcess/queryWarehouseReceipt?companyId=DEMO&updateTimeStart=20240101000000000"
                + "&updateTimeEnd=20240102000000000").getJSONArray("data")).isEmpty();

        assertThat(post("/warehouseReceipt/updateWarehouseReceipt", UPDATE).getString("msg")).isEqualTo("修改成功");
        // the update leaves the header's fee rate, exchange rate and flag as written
        assertThat(row("SELECT UDF01, MODIFIER, CAST(TB022 AS INT) R, CAST(FLAG AS INT) F FROM SFCTB"))
                .containsEntry("UDF01", "U").containsEntry("MODIFIER", "DS").containsEntry("R", 1).containsEntry("F", 1);
        // TC036 9 is 8 plus the 1 in tc052 from creation; 5 is 4 plus the 1 in tc016.
        assertThat(jdbc.queryForList("SELECT CAST(TC036 AS INT) FROM SFCTC ORDER BY TC003", Integer.class)).containsExactly(9, 5);

        String approve = "{companyId:'DEMO',userName:'DS',tb001:'RK1',tb002:'" + DAY + "001'}";
        assertThat(post("/warehouseReceipt/approveWarehouseReceipt", approve).getString("msg")).isEqualTo("工艺入库单审核成功");
        // Update-and-approve goes through /workOrderProcess; the next create-and-approve is
        // numbered DAY+002.
        assertThat(post("/workOrderProcess/updateAndApproveWarehouseReceipt", UPDATE).getString("msg"))
                .isEqualTo("工艺入库单：RK1-" + DAY + "001修改并审核成功");
        assertThat(post("/workOrderProcess/createAndApproveWarehouseReceipt", receipt(10)).getString("data")).isEqualTo(DAY + "002");
    }

    @Test
    void receiptRefusesOverReceiptOverTransferAndShortMaterial() {
        // work order WO001 plans 100 with 10% over-receipt: 120 is refused at creation, nothing is kept
        assertThat(post("/warehouseReceipt/createWarehouseReceipt", receipt(120)).getString("message"))
                .isEqualTo("数量超入[工单/产品品号]:[5101-WO001/P001]");
        // A moved-out quantity still at 0 shows the refused receipt left nothing behind.
        assertThat(movedOut("WO001", "0020")).isZero();
        // step 0020 has 100 in; 20 already moved out leave 80 to move
        jdbc.update("UPDATE SFCTA SET TA017 = 20 WHERE TA002 = 'WO001' AND TA003 = '0020'");
        // 85 exceeds the 80 left to move.
        assertThat(post("/warehouseReceipt/createWarehouseReceipt", receipt(85)).getString("message"))
                .isEqualTo("工单超转[工单/产品品号/待转移量]:[5101-WO001/P001/80.0]");
        // With WO001's issued material cut to 10, create-and-approve refuses on A001 and keeps no
        // head.
        jdbc.update("UPDATE MOCTB SET TB005 = 10 WHERE TB002 = 'WO001'");
        assertThat(post("/warehouseReceipt/createAndApproveWarehouseReceipt", receipt(10)).getString("message"))
                .isEqualTo("工单领料不足[工单/产品品号/材料品号/品名]:[5101-WO001/P001/A001/Bolt]");
        // COUNT(*) comes back as a Long, hence 0L.
        assertThat(row("SELECT COUNT(*) N FROM SFCTB").get("N")).isEqualTo(0L);
    }

    @Test
    void returnFromStockToTheSupplierIsLimitedToWhatCameOut() {
        // From warehouse 01 back to supplier S01 at step 0030: a line of 3 and a line whose
        // quantity varies.
        String back = "{companyId:'DEMO',userName:'DS',tb001:'RK1',tb004:'3',tb005:'01',tb007:'2',tb008:'S01',tb010:'01',"
                + "detailList:[{tc004:'5101',tc005:'WO001',tc006:'0030',tc008:'0030',tc014:3},"
                + "{tc004:'5101',tc005:'WO001',tc006:'0030',tc008:'0030',tc014:%d}]}";
        // step 0030 at S01 moved out 4
        assertThat(post("/workOrderProcess/createWarehouseReceipt", String.format(back, 2)).getString("message"))
                .isEqualTo("工单不可超退[工单/产品品号/待转移量]:[5101-WO001/P001/4.0]");
        // Lines on one step add up: 3 + 2 = 5 exceeds the 4, while 3 + 1 = 4 is accepted.
        assertThat(post("/workOrderProcess/createWarehouseReceipt", String.format(back, 1)).getIntValue("code")).isEqualTo(200);
        // The head holds the supplier's name and a tax rate of 0.13, read here as 13 after scaling
        // by 100.
        assertThat(row("SELECT TB009, TB019, CAST(TB020 * 100 AS INT) T FROM SFCTB")).containsValues("Plating Co", "1", 13);
        assertThat(jdbc.queryForList("SELECT TC008 || TC009 || TC013 || TC024 FROM SFCTC", String.class))
                .containsOnly("0030PLATE3ST3");
    }

    @Test
    void receiptChecksTypeKindsLinesAndState() {
        // Type ZY1 is refused as not a receipt type, and move-in kind 1 as wrong.
        assertThat(post("/warehouseReceipt/createWarehouseReceipt", receipt(1).replace("RK1", "ZY1")).getString("message"))
                .isEqualTo("该单别不是入库单别。");
        assertThat(post("/warehouseReceipt/createWarehouseReceipt", receipt(1).replace("tb007:'3'", "tb007:'1'"))
                .getString("message")).isEqualTo("移入类别不正确");
        // Created without a check, only to give the update and approval below a document.
        post("/warehouseReceipt/createWarehouseReceipt", receipt(1));
        // Replacing 0002 with 0009 points the second update line at a serial that does not exist.
        assertThat(post("/warehouseReceipt/updateWarehouseReceipt", UPDATE.replace("0002", "0009")).getString("message"))
                .isEqualTo("序号为:0009不存在");
        // Marking the head approved makes a further approval refuse.
        jdbc.update("UPDATE SFCTB SET TB013 = 'Y'");
        assertThat(post("/warehouseReceipt/approveWarehouseReceipt", "{companyId:'DEMO',tb001:'RK1',tb002:'" + DAY + "001'}")
                .getString("message")).isEqualTo("工艺入库单：RK1-" + DAY + "001不是未审核状态，不可修改");
        // A query without a time window is refused.
        assertThat(get("/warehouseReceipt/queryWarehouseReceipt?companyId=DEMO").getString("message")).isEqualTo("请输入起止时间");
    }
}
