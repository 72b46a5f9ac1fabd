/*
 * Material picking documents are driven over HTTP against work order 5101-WO1 seeded by
 * prod-base.sql. PICK is a two-line JSON template, and tests alter it with String.replace to hit
 * each check. The helper qty reads one MOCTE line of type 5401 by document number and serial.
 * Several tests create documents 0001 and 0002 in turn, and later calls refer to them by those
 * numbers, so the order of posts within a test matters.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Material picking (MOCTC/MOCTE, nature 54/55) against work orders MOCTA/MOCTB. */
class ProductionPickingTest extends ErpTestBase {

    /**
     * B001 is batch-managed, so its line must carry te010. Removing it triggers the batch-required
     * message.
     */
    static final String PICK = """
            {"companyId":"DEMO","userName":"DS","tc001":"5401","tc004":"01","tc005":"W01","tc028":"DS","detailList":[
             {"te004":"A001","te005":5,"te008":"01","te011":"5101","te012":"WO1"},
             {"te004":"B001","te005":2,"te008":"01","te010":"L1","te011":"5101","te012":"WO1"}]}""";

    @BeforeEach
    void master() {
        seed("base.sql");
        seed("prod-base.sql");
    }

    private BigDecimal qty(String docNo, String seq) {
        // Only the 5401 type is read. The cast relies on the column arriving as BigDecimal.
        return (BigDecimal) row("SELECT TE005 FROM MOCTE WHERE TE001='5401' AND TE002=? AND TE003=?", docNo, seq).get("TE005");
    }

    @Test
    void createApproveQueryAndUpdate() {
        JSONObject created = post("/outbound/createAndApproveProdPicking", PICK);
        assertThat(created.getString("key")).isEqualTo("5401-0001");
        // TC008 54 is the picking nature, TC009 'N' marks the document as unapproved, and TC021
        // comes from the seed rows.
        assertThat(row("SELECT TC008, TC009, TC021, TC029 FROM MOCTC"))
                .containsEntry("TC008", "54").containsEntry("TC009", "N").containsEntry("TC021", "D01");
        // B001's unit KG and its name are filled in from the item. TE013 carries a note with the
        // available quantity of 50.
        assertThat(row("SELECT TE006, TE010, TE013, TE017, TE027 FROM MOCTE WHERE TE003='0002'"))
                .containsEntry("TE006", "KG").containsEntry("TE010", "L1").containsEntry("TE013", "可用量:50.000000")
                .containsEntry("TE017", "Glue");

        JSONArray list = get("/prodPicking/queryProdPicking?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data");
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getJSONArray("detailList")).extracting(o -> ((JSONObject) o).getString("te004"))
                .containsExactly("A001", "B001");
        // Only a 5401 document exists, so the outsourced picking query finds nothing.
        assertThat(get("/outbound/queryOutsourcingPicking?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data")).isEmpty();

        JSONObject updated = post("/prodPicking/updAndApproveProdPicking", """
                {"companyId":"DEMO","tc001":"5401","tc002":"0001","detailList":[{"te003":"0001","te005":8,"te008":"01"}]}""");
        assertThat(updated.getString("msg")).isEqualTo("领料单：5401-0001修改并审核成功");
        assertThat(qty("0001", "0001")).isEqualByComparingTo("8");
        // MODIFIER is DS even though the update body has no userName.
        assertThat(row("SELECT TC029, MODIFIER FROM MOCTC")).containsEntry("MODIFIER", "DS");
    }

    @Test
    void approvalChecksStockIssueLimitAndState() {
        post("/prodPicking/createProdPicking", PICK);
        // planned 20 with 10% overage and nothing issued yet: 22 may be picked
        JSONObject over = post("/outbound/updAndApproveProdPicking", """
                {"companyId":"DEMO","tc001":"5401","tc002":"0001","detailList":[{"te003":"0001","te005":25,"te008":"01"}]}""");
        // The process is shown as ****, and 25 exceeds the 22 allowed.
        assertThat(over.getString("msg")).isEqualTo("数量超领[工单/品号/工艺/当前领用量/总领用量]:[5101-WO1/A001/****/25.0/22.0]");
        JSONObject stock = post("/outbound/updAndApproveProdPicking", """
                {"companyId":"DEMO","tc001":"5401","tc002":"0001","detailList":[{"te003":"0001","te005":5,"te008":"02"}]}""");
        // Warehouse 02 has no stock record for A001 at all, so the message says "no stock record"
        // instead of a number.
        assertThat(stock.getString("msg")).isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[A001/02/5.0/无库存记录]");
        // a user who is not a top user needs the approve right (4th mark of MG006) for MOCI03
        jdbc.update("INSERT INTO ADMMF (MF001, MF004, MF005) VALUES ('U2', 'G01', 'N')");
        // U2 approves document 0002, which the second create below makes.
        String byU2 = "{\"companyId\":\"DEMO\",\"userName\":\"U2\",\"tc001\":\"5401\",\"tc002\":\"0002\"}";
        post("/prodPicking/createProdPicking", PICK);
        // U2 has a user row marked 'N' but no right row yet, so the approval is refused.
        assertThat(post("/outbound/approveProdPicking", byU2).getString("msg")).isEqualTo("请检查用户:U2是否有此单据的审核权限");
        jdbc.update("INSERT INTO ADMMG (MG001, MG002, MG006, MG009) VALUES ('U2', 'MOCI03', 'YYYY', 'G01')");
        assertThat(post("/outbound/approveProdPicking", byU2).getString("msg")).isEqualTo("领料单审核成功");
        // With TC009 'Y' on every header, approving 0001 is refused as not unapproved.
        jdbc.update("UPDATE MOCTC SET TC009 = 'Y'");
        assertThat(post("/prodPicking/approveProdPicking", "{\"companyId\":\"DEMO\",\"tc001\":\"5401\",\"tc002\":\"0001\"}")
                .getString("message")).isEqualTo("领料单：5401-0001不是未审核状态，不可修改");
    }

    @Test
    void createChecksWorkOrderBatchAndConvertsUnits() {
        // Giving the work order line unit BOX makes the picking line use BOX, with PCS as TE026.
        // The 5 BOX become 50 in TE027.
        jdbc.update("UPDATE MOCTB SET TB007 = 'BOX' WHERE TB002 = 'WO1' AND TB003 = 'A001'");
        post("/prodPicking/createProdPicking", PICK);
        assertThat(row("SELECT TE006, TE026, TE027 FROM MOCTE WHERE TE003='0001'"))
                .containsEntry("TE006", "BOX").containsEntry("TE026", "PCS");
        assertThat((BigDecimal) row("SELECT TE027 FROM MOCTE WHERE TE003='0001'").get("TE027")).isEqualByComparingTo("50");

        String outsourced = PICK.replace("\"5401\"", "\"5501\"");
        // Type 5501 requires an outsourced work order, and WO1 is not one.
        assertThat(post("/prodPicking/createProdPicking", outsourced).getString("message"))
                .isEqualTo("工单:5101-WO1-A001不是委外工单");
        assertThat(post("/outbound/createProdPicking", PICK.replace(",\"te010\":\"L1\"", "")).getString("msg"))
                .isEqualTo("品号：B001开启了批号管理，请输入批号");
        // 5601 is not a picking type and is refused before any line is checked.
        assertThat(post("/prodPicking/createProdPicking", PICK.replace("\"5401\"", "\"5601\"")).getString("message"))
                .isEqualTo("单别:5601不是领料单别，请检查");
    }

    @Test
    void batchSubmissionMovesQuantitiesToANewDocument() {
        post("/prodPicking/createProdPicking", PICK);
        JSONObject result = post("/outbound/batchSubmissionProdPicking", """
                {"companyId":"DEMO","tc001Old":"5401","tc002Old":"0001","detailList":[
                 {"te003Old":"0001","te005":4,"te008":"01"},{"te003Old":"0002","te005":2,"te008":"01","te010":"L1"}]}""");
        // The new document is 0002. The old one keeps 5−4=1 of A001 and 2−2=0 of B001.
        assertThat(result.getString("key")).isEqualTo("5401-0002");
        assertThat(qty("0002", "0001")).isEqualByComparingTo("4");
        assertThat(qty("0002", "0002")).isEqualByComparingTo("2");
        assertThat(qty("0001", "0001")).isEqualByComparingTo("1");
        assertThat(qty("0001", "0002")).isEqualByComparingTo("0");
    }

    @Test
    void splitRowsCopiesALineUnderANewNumber() {
        post("/prodPicking/createProdPicking", PICK);
        JSONObject result = post("/outbound/splitRowsProdPicking", """
                {"companyId":"DEMO","tc001":"5401","tc002":"0001","detailList":[
                 {"te003Old":"0001","te003":"new","te005":2,"te008":"01"},{"te003Old":"0001","te003":"0001","te005":3,"te008":"01"}]}""");
        assertThat(result.getString("msg")).isEqualTo("领料单：5401-0001修改并审核成功");
        assertThat(qty("0001", "0003")).isEqualByComparingTo("2");
        assertThat(qty("0001", "0001")).isEqualByComparingTo("3");
        assertThat(row("SELECT TE004 FROM MOCTE WHERE TE003='0003'")).containsEntry("TE004", "A001");
    }
}
