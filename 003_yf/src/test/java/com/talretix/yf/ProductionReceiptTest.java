/*
 * Drives production receipts over HTTP through both the /prodWarehousing and /warehousing routes,
 * then checks MOCTF headers and MOCTG lines with SQL. Each test starts from the base and
 * production seed data. The first test follows one receipt through create-and-approve, query and
 * update. The second test lets each approval rule fail in turn by editing rows between calls. The
 * third test covers per-line acceptance and reverse acceptance of an inspected line.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Production receipt (MOCTF/MOCTG, nature 58) and its acceptance. */
class ProductionReceiptTest extends ErpTestBase {

    /**
     * Two lines against work order 5101-WO1, both with tg016 "0": the first accepts 4, the second
     * accepts 3 and carries tg012 1. The over-receipt test relies on the 4 + 3 = 7 accepted here.
     */
    static final String RECEIPT = """
            {"companyId":"DEMO","userName":"DS","tf001":"5801","tf004":"01","tf011":"W01","detailList":[
             {"tg010":"01","tg014":"5101","tg015":"WO1","tg016":"0","tg013":4},
             {"tg010":"02","tg014":"5101","tg015":"WO1","tg016":"0","tg013":3,"tg012":1}]}""";

    /**
     * Names receipt 5801-0001, the number the first receipt of type 5801 gets after seeding.
     */
    static final String APPROVE = "{\"companyId\":\"DEMO\",\"tf001\":\"5801\",\"tf002\":\"0001\"}";

    /**
     * Both seed files run before every test, so each test begins with no receipt and numbering
     * restarts at 0001.
     */
    @BeforeEach
    void master() {
        seed("base.sql");
        seed("prod-base.sql");
    }

    /**
     * Reads one column of one line of receipt 0001, selected by its TG003 sequence.
     */
    private Object line(String seq, String column) {
        return row("SELECT " + column + " FROM MOCTG WHERE TG002='0001' AND TG003=?", seq).get(column);
    }

    @Test
    void createApproveQueryAndUpdate() {
        assertThat(post("/warehousing/createAndApproveProdWarehousing", RECEIPT).getString("key")).isEqualTo("5801-0001");
        // The header keeps the W01 sent as tf011, and TF006 still reads "N" after
        // create-and-approve.
        assertThat(row("SELECT TF006, TF011, TF023, TF024, TF025 FROM MOCTF")).containsEntry("TF006", "N").containsEntry("TF011", "W01");
        assertThat(row("SELECT TG004, TG005, TG007, TG010, TG022 FROM MOCTG WHERE TG003='0002'"))
                .containsEntry("TG004", "P001").containsEntry("TG005", "Frame").containsEntry("TG010", "02");
        assertThat(line("0002", "TG011").toString()).isEqualTo("4.000000");

        // A date range from 20000101 to 99991231 covers any update time, so the single receipt is
        // returned with both of its lines.
        JSONArray list = get("/prodWarehousing/queryProdWarehousing?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data");
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getJSONArray("detailList")).hasSize(2);

        JSONObject updated = post("/warehousing/updateAndApproveProdWarehousing", """
                {"companyId":"DEMO","tf001":"5801","tf002":"0001","detailList":[{"tg003":"0001","tg013":5,"tg010":"02"}]}""");
        assertThat(updated.getString("msg")).isEqualTo("生产入库单单：5801-0001修改并审核成功");
        assertThat(line("0001", "TG010")).isEqualTo("02");
        assertThat(row("SELECT TF024, MODIFIER FROM MOCTF").get("TF024").toString()).isEqualTo("5.000000");
    }

    @Test
    void approvalChecksOverReceiptPendingInspectionAndIssuedMaterial() {
        post("/prodWarehousing/createProdWarehousing", RECEIPT);
        // planned 10 plus 10% allowed; 7 are accepted on this unapproved receipt, so another 7 are too many
        JSONObject over = post("/prodWarehousing/createProdWarehousing", RECEIPT);
        // The refusal names the work order and product, followed by three quantities: 11.0, 4.0
        // and 10.0.
        assertThat(over.getString("message")).isEqualTo("数量超入[工单/产品品号/可入库数量/入库数量/未审核量]:[5101-WO1/P001/11.0/4.0/10.0]");
        // The refused create writes no header, so only the first receipt remains.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM MOCTF", Integer.class)).isEqualTo(1);

        post("/prodWarehousing/updateProdWarehousing", """
                {"companyId":"DEMO","tf001":"5801","tf002":"0001","detailList":[{"tg003":"0001","tg016":"1","tg011":4}]}""");
        assertThat(post("/prodWarehousing/approveProdWarehousing", APPROVE).getString("message"))
                .isEqualTo("工单：5101-WO1的主件品号是待验状态");

        // Three direct edits get past the inspection check. Clearing TG016 removes the inspection
        // state, MQ043 'Y' is set on document type 5801, and A001's TB005 is raised. The
        // material-issue check then reports B001.
        jdbc.update("UPDATE MOCTG SET TG016 = '0'");
        jdbc.update("UPDATE CMSMQ SET MQ043 = 'Y' WHERE MQ001 = '5801'");
        jdbc.update("UPDATE MOCTB SET TB005 = 20 WHERE TB003 = 'A001'");
        assertThat(post("/warehousing/approveProdWarehousing", APPROVE).getString("message"))
                .isEqualTo("工单领料不足[工单/产品品号/材料品号/品名/生产未审]:[5101-WO1/P001/B001/Glue/3.000000]");
        // With TF006 'Y', an update is refused before any line is read, even though the request
        // has no detailList.
        jdbc.update("UPDATE MOCTF SET TF006 = 'Y'");
        assertThat(post("/prodWarehousing/updateProdWarehousing", APPROVE).getString("message"))
                .isEqualTo("生产入库单：5801-0001不是未审核状态，不可修改");
    }

    @Test
    void acceptanceUpdatesTheInspectedLine() {
        post("/prodWarehousing/createProdWarehousing", RECEIPT.replace("\"tg016\":\"0\",\"tg013\":4", "\"tg016\":\"1\",\"tg011\":4"));
        assertThat(line("0001", "TG016")).isEqualTo("1");
        // An acceptance whose tg011 of 3 differs from the stored 4 is refused as a quantity
        // mismatch.
        assertThat(post("/qm/acceptanceProdWarehousing", """
                {"companyId":"DEMO","tf001":"5801","tf002":"0001","detailList":[{"tg003":"0001","tg016":"2","tg011":3,"tg013":3}]}""")
                .getString("message")).isEqualTo("生产入库单-序号：5801-0001-0001进货数量与检验数量不一致");
        assertThat(post("/qm/acceptanceProdWarehousing", """
                {"companyId":"DEMO","tf001":"5801","tf002":"0001","detailList":[{"tg003":"0001","tg016":"2","tg011":4,"tg013":4}]}""")
                .getInteger("code")).isEqualTo(200);
        assertThat(line("0001", "TG016")).isEqualTo("2");
        assertThat(line("0001", "TG013").toString()).isEqualTo("4.000000");
        assertThat(line("0002", "TG013").toString()).isEqualTo("3.000000");

        post("/qm/unAcceptanceProdWarehousing", """
                {"companyId":"DEMO","tf001":"5801","tf002":"0001","detailList":[{"tg003":"0002","tg016":"3","tg023":4}]}""");
        assertThat(row("SELECT TG011, TG013, TG016, TG023 FROM MOCTG WHERE TG003='0002'"))
                .containsEntry("TG016", "3").extracting(r -> r.get("TG023").toString()).isEqualTo("4.000000");
        // An empty detailList is refused with the message that only single-line acceptance is
        // supported.
        assertThat(post("/qm/acceptanceProdWarehousing", "{\"companyId\":\"DEMO\",\"tf001\":\"5801\",\"tf002\":\"0001\",\"detailList\":[]}")
                .getString("msg")).isEqualTo("目前只支持单行验收");
    }
}
