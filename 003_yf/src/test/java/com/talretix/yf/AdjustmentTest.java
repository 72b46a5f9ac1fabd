/*
 * Tests the stocktaking and material endpoints end to end. Each test reseeds the database from two
 * scripts, then sends JSON requests to the service. It checks both the reply and the rows left in
 * the INVTA/INVTB/INVTC tables through jdbc. Refusals come back under "message" or "msg" depending
 * on the case, so each assertion reads the key that case uses. Expected quantities follow from the
 * seeded stock, such as 50 of B001 lot L1 in warehouse 01.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;
import org.springframework.util.FileSystemUtils;

/**
 * Stocktaking: gains and losses written back as stock transactions, counted lines, shortage and
 * kit analysis of work orders, item attachments.
 */
class AdjustmentTest extends ErpTestBase {

    /**
     * The first %s is the gain document type (ydocBill) and the second is the comma-joined line
     * objects. The loss type kdocBill is fixed at OT1, and one test swaps it out with replace,
     * which works because "OT1" appears nowhere else in the template.
     */
    private static final String VARIANCE = """
            {"companyId":"DEMO","userName":"DS","factoryNumber":"01","ydocBill":"%s","kdocBill":"OT1","detailList":[%s]}""";

    /**
     * Runs before every test so each one starts from the same rows, loading base.sql before
     * adj-base.sql.
     */
    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("adj-base.sql");
    }

    @Test
    void varianceAdjustmentWritesGainsAndLossesAsApprovedStockTransactions() {
        String lines = """
                {"goodsNo":"A001","warehouse":"01","diffQty":5},{"goodsNo":"B001","warehouse":"01","diffQty":3,"productLot":"L1"},
                {"goodsNo":"A001","warehouse":"02","diffQty":0},{"goodsNo":"B001","warehouse":"01","diffQty":-2,"productLot":"L1"}""";
        assertThat(post("/adjustment/generateVarianceAdjustment", VARIANCE.formatted("IN1", lines)).getString("msg"))
                .isEqualTo("库存交易单：IN1-00001创建并审核成功;库存交易单：OT1-00001创建并审核成功;");
        assertThat(jdbc.queryForList("SELECT TA001 || TA005 || TA008 FROM INVTA ORDER BY TA001", String.class))
                .containsExactly("IN1盘盈调整01", "OT1盘亏调整01");
        assertThat(jdbc.queryForList("SELECT TB001 || TB003 || TB004 || '/' || TB009 || '/' || TB014 FROM INVTB ORDER BY TB001, TB003", String.class))
                .containsExactly("IN10001A001/5.000000/********************", "IN10002B001/3.000000/L1", "OT10001B001/2.000000/L1");
    }

    @Test
    void varianceAdjustmentRefusesUnknownDocTypeAndLossAboveStock() {
        String gain = "{\"goodsNo\":\"A001\",\"warehouse\":\"01\",\"diffQty\":1}";
        // An unknown gain type is refused before anything is written, under the "message" key.
        assertThat(post("/adjustment/generateVarianceAdjustment", VARIANCE.formatted("XX", gain)).getString("message"))
                .isEqualTo("盘盈单别:XX不存在，请检查");
        // The B001 loss of 80 exceeds the 50 in stock. When the request holds only losses, the
        // refusal leaves both INVTA and INVTB empty, including for the valid A001 line that
        // follows.
        String loss = "{\"goodsNo\":\"B001\",\"warehouse\":\"01\",\"diffQty\":-80,\"productLot\":\"L1\"},"
                + "{\"goodsNo\":\"A001\",\"warehouse\":\"01\",\"diffQty\":-1}";
        JSONObject refused = post("/adjustment/generateVarianceAdjustment", VARIANCE.formatted("IN1", loss));
        assertThat(refused.getString("msg")).isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[B001/01/80.0/50.0]");
        assertThat(row("SELECT COUNT(*) N FROM INVTB")).containsValue(0L);
        assertThat(row("SELECT COUNT(*) N FROM INVTA")).containsValue(0L);
        // with gains as well: an unknown loss type writes nothing; a refused loss names the approved gain document
        String both = gain + "," + loss.substring(0, loss.indexOf("},") + 1);
        // Only kdocBill becomes XX. The INVTA count of 0 afterwards shows the valid gain is not
        // written either when the loss type is unknown.
        assertThat(post("/adjustment/generateVarianceAdjustment", VARIANCE.formatted("IN1", both).replace("OT1", "XX")).getString("message"))
                .isEqualTo("盘亏单别:XX不存在，请检查");
        assertThat(row("SELECT COUNT(*) N FROM INVTA")).containsValue(0L);
        // With both types valid, the gain document is created, approved and kept, while the loss
        // is refused. The two results are joined in one msg.
        assertThat(post("/adjustment/generateVarianceAdjustment", VARIANCE.formatted("IN1", both)).getString("msg"))
                .isEqualTo("库存交易单：IN1-00001创建并审核成功;库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[B001/01/80.0/50.0]");
    }

    @Test
    void inventoryItemSubmissionAddsNewLinesAndUpdatesCountedQuantities() {
        // te001 picks the count sheet. The first line updates existing sequence tc002 to a counted
        // 98. The second line, flagged newDataFlag, inserts B001 in warehouse 02 with lot L2.
        String body = """
                {"companyId":"DEMO","userName":"DS","te001":"%s","detailList":[
                {"newDataFlag":false,"tc002":"%s","tc008":98},
                {"newDataFlag":true,"tc003":"B001","tc004":"02","tc007":"L2","tc008":7,"tc010":"found"}]}""";
        assertThat(post("/adjustment/inventoryItemSubmission", body.formatted("PD001", "0001")).getString("msg"))
                .isEqualTo("盘点单号:PD001提交成功");
        assertThat(jdbc.queryForList("SELECT TC002 || TC003 || TC004 || '/' || TC008 FROM INVTC ORDER BY TC002", String.class))
                .containsExactly("0001A00101/98.000000", "0002B00101/50.000000", "0003B00102/7.000000");
        // Inserted lines record the user as CREATOR, while updated lines record it as MODIFIER.
        assertThat(row("SELECT TC007, TC010, CREATOR FROM INVTC WHERE TC002 = '0003'")).containsValues("L2", "found", "DS");
        assertThat(row("SELECT MODIFIER FROM INVTC WHERE TC002 = '0001'")).containsValue("DS");

        // Approved and unknown sheets are refused, as is a sequence missing within an existing
        // sheet.
        assertThat(post("/adjustment/inventoryItemSubmission", body.formatted("PD002", "0001")).getString("message"))
                .isEqualTo("盘点单号:PD002已审核，不可提交");
        assertThat(post("/adjustment/inventoryItemSubmission", body.formatted("PD009", "0001")).getString("message"))
                .isEqualTo("盘点单号:PD009不存在");
        assertThat(post("/adjustment/inventoryItemSubmission", body.formatted("PD001", "0009")).getString("message"))
                .isEqualTo("盘点单号-序号:PD001-0009不存在");
    }

    @Test
    void shortageListsOpenMaterialAndKitAnalysisCountsSets() {
        // With no filter, both open work orders are listed. The first is W1 for A001, with a
        // tb0275 of 16.
        JSONArray shortage = get("/adjustment/queryShortageMaterials?companyId=DEMO").getJSONArray("data");
        assertThat(shortage).hasSize(2);
        assertThat(shortage.getJSONObject(0)).containsEntry("ta002", "W1").containsEntry("mb001", "A001").containsEntry("ta044", "Y");
        assertThat(shortage.getJSONObject(0).getDouble("tb0275")).isEqualTo(16.0);
        // A workNos filter narrows the list to a single work order.
        assertThat(get("/adjustment/queryShortageMaterials?companyId=DEMO&workNos=510-W2").getJSONArray("data")).hasSize(1);

        // Kit analysis returns one entry per work order, with the goods name, sales order and
        // counts of complete and incomplete sets.
        JSONArray kits = get("/adjustment/analysisWorkOrders?companyId=DEMO").getJSONArray("data");
        assertThat(kits).hasSize(2);
        JSONObject w1 = kits.getJSONObject(0);
        assertThat(w1).containsEntry("goodsName", "Bracket").containsEntry("orderDocNo", "SO1");
        assertThat(w1.getDouble("sets")).isEqualTo(10.0);
        assertThat(w1.getDouble("notSets")).isEqualTo(8.0);
        // The estimateStartDate filter puts W2 first. Its sets and setsRate come from the seeded
        // rows.
        JSONObject w2 = get("/adjustment/analysisWorkOrders?companyId=DEMO&estimateStartDate=20261212").getJSONArray("data").getJSONObject(0);
        assertThat(w2.getString("docNo")).isEqualTo("W2");
        assertThat(w2.getDouble("sets")).isEqualTo(25.0);
        assertThat(w2.getDouble("setsRate")).isEqualTo(0.25);
        // Without a companyId the request is refused before any query runs.
        assertThat(get("/adjustment/analysisWorkOrders").getString("msg")).isEqualTo("请输入companyId");
    }

    @Test
    void attachmentsAreListedAndDownloadedFromTheDocLibrary() throws Exception {
        // A001 has two attachments, and the first carries docId ABC1234567.
        JSONArray files = get("/adjustment/queryGoodsEnclosure?companyId=DEMO&goodsNo=A001").getJSONArray("data");
        assertThat(files).hasSize(2);
        assertThat(files.getJSONObject(0)).containsEntry("docId", "ABC1234567").containsEntry("fileName", "drawing.pdf");

        // The file is written to the location the download endpoint reads for docId ABC1234567,
        // then removed in finally even if an assertion fails.
        Path file = Path.of("D:/DocLibrary/1234000/ABC1234567.001");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "drawing bytes");
            ResponseEntity<String> download = rest.getForEntity("/adjustment/download?docId=ABC1234567&fileName=a.pdf", String.class);
            assertThat(download.getBody()).isEqualTo("drawing bytes");
            // The download name comes from the fileName parameter (a.pdf), not from the stored
            // name drawing.pdf.
            assertThat(download.getHeaders().getFirst("Content-Disposition")).endsWith("a.pdf");
        } finally {
            FileSystemUtils.deleteRecursively(Path.of("D:"));
        }
        // A docId shorter than the ten characters of ABC1234567 is refused for its length. A
        // ten-character id with no file behind it fails with a download error.
        assertThat(get("/adjustment/download?docId=ABC123&fileName=a.pdf").getString("message")).isEqualTo("docId长度错误");
        assertThat(get("/adjustment/download?docId=ABC7654321&fileName=a.pdf").getString("message")).isEqualTo("下载文件失败");
    }
}
