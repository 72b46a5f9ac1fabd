/*
 * Outsourced receipts and outsourced returns are driven over HTTP against work order 5102-WO2
 * seeded by prod-base.sql. The RECEIPT and RETURN templates are altered with String.replace to
 * reach each check. The helper line reads one detail column by document number and serial. Steps
 * inside a test build on each other: the first call creates document 0001, and later calls update,
 * inspect or approve it. So reordering calls within a test changes which message comes back. The
 * route prefixes are mixed freely.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Outsourced receipt (MOCTH/MOCTI, nature 59) with its acceptance, and outsourced return (MOCTK/MOCTL, 5A). */
class ProductionOutsourcingTest extends ErpTestBase {

    static final String RECEIPT = """
            {"companyId":"DEMO","userName":"DS","tf001":"5901","tf004":"01","th005":"S01","detailList":[
             {"tg010":"01","tg014":"5102","tg015":"WO2","tg016":"0","tg013":4},
             {"tg010":"02","tg014":"5102","tg015":"WO2","tg016":"0","tg013":2,"tg012":1}]}""";

    static final String RETURN = """
            {"companyId":"DEMO","userName":"DS","tk001":"5A01","tk002":"0001","tk004":"S01","tk005":"01","detailList":[
             {"tl003":"0001","tl007":"2","tl013":"01","tl015":"5102","tl016":"WO2"},
             {"tl003":"0002","tl007":"1","tl013":"01","tl015":"5102","tl016":"WO2","tl026":"5901","tl027":"0001","tl028":"0001"}]}""";

    @BeforeEach
    void master() {
        seed("base.sql");
        seed("prod-base.sql");
    }

    /**
     * The column prefix comes from the fifth letter of the table: MOCTI gives TI002/TI003, and
     * MOCTL gives TL002/TL003. So it only fits five-letter names. The value is returned as a
     * string, for example "3.000000".
     */
    private String line(String table, String doc, String seq, String column) {
        String t = table.substring(4);
        return String.valueOf(row("SELECT " + column + " FROM " + table + " WHERE T" + t + "002=? AND T" + t + "003=?", doc, seq).get(column));
    }

    @Test
    void receiptCreateApproveAndUpdate() {
        assertThat(post("/outsourcingPurOrder/createAndApproveOutsourcingPurOrder", RECEIPT).getString("key")).isEqualTo("5901-0001");
        assertThat(row("SELECT TH005, TH007, TH023 FROM MOCTH")).containsEntry("TH005", "S01").containsEntry("TH007", "RMB");
        // TH022 6 is accepted 4+2, TH042 7 is received 4+3, and TH018 30 is 6×5.
        assertThat(row("SELECT TH018, TH022, TH042 FROM MOCTH").values()).extracting(Object::toString)
                .containsExactly("30.000000", "6.000000", "7.000000");
        assertThat(line("MOCTI", "0001", "0002", "TI007")).isEqualTo("3.000000");
        assertThat(line("MOCTI", "0001", "0002", "TI025")).isEqualTo("10.000000");

        JSONObject updated = post("/warehousing/updateAndApproveOutsourcingPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0001","tg011":3,"tg013":3}]}""");
        assertThat(updated.getString("msg")).isEqualTo("委外进货单单：5901-0001修改并审核成功");
        assertThat(line("MOCTI", "0001", "0001", "TI025")).isEqualTo("15.000000");
        // 3 received against 2 accepted breaks the rule quoted in the message, because no return,
        // scrap or damage is given to make up the difference.
        assertThat(post("/warehousing/updateOutsourcingPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0001","tg011":3,"tg013":2}]}""")
                .getString("message")).isEqualTo("入库数量(tg011)=验收数量(tg013)+验退数量(tg023)+报废数量(tg012)+破坏数量(tg032)");
    }

    @Test
    void receiptChecksOverReceiptSupplierAndPendingInspection() {
        post("/warehousing/createOutsourcingPurOrder", RECEIPT);
        // A second identical receipt against WO2 exceeds what the work order allows, since the
        // first post already took its quantities.
        assertThat(post("/outsourcingPurOrder/createOutsourcingPurOrder", RECEIPT).getString("message"))
                .isEqualTo("数量超入[工单/产品品号]:[5102-WO2/P001]");
        // S02 is added so the supplier exists. The refusal then comes only from WO2 belonging to
        // another supplier.
        jdbc.update("INSERT INTO PURMA (MA001, MA021, MA044, MA064) VALUES ('S02', 'RMB', '1', 0.13)");
        assertThat(post("/warehousing/createOutsourcingPurOrder", RECEIPT.replace("S01", "S02")).getString("message"))
                .isEqualTo("工单：5102-WO2的供应商与委外进货单的供应商不一致");

        post("/warehousing/updateOutsourcingPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0001","tg016":"1","tg011":4}]}""");
        String check = "{\"companyId\":\"DEMO\",\"tf001\":\"5901\",\"tf002\":\"0001\"}";
        assertThat(post("/warehousing/approveOutsourcingPurOrder", check).getString("message"))
                .isEqualTo("委外工单：5102-WO2的主件品号是待验状态");
        JSONObject accepted = post("/qm/acceptanceAndApproveOutPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0001","tg016":"2","tg011":4,"tg013":4}]}""");
        assertThat(accepted.getString("msg")).isEqualTo("委外进货单审核成功");
        assertThat(line("MOCTI", "0001", "0001", "TI035")).isEqualTo("2");
        assertThat(line("MOCTI", "0001", "0002", "TI021")).isEqualTo("1.000000");

        post("/qm/unAcceptanceOutPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0002","tg016":"3","tg023":3}]}""");
        assertThat(line("MOCTI", "0001", "0002", "TI022")).isEqualTo("3.000000");
        // With 3 inspected as returned, accepting 2 received no longer matches the inspected
        // quantity and is refused.
        assertThat(post("/warehousing/acceptanceOutPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0002","tg016":"2","tg011":2,"tg013":2}]}""")
                .getString("message")).isEqualTo("进货单-序号：5901-0001-0002进货数量与检验数量不一致");
        jdbc.update("UPDATE MOCTI SET TI037 = 'Y' WHERE TI003 = '0002'");
        assertThat(post("/qm/acceptanceOutPurOrder", """
                {"companyId":"DEMO","tf001":"5901","tf002":"0001","detailList":[{"tg003":"0002","tg011":3}]}""")
                .getString("message")).isEqualTo("委外进货单号-序号：5901-0001-0002不是未审核状态");
    }

    @Test
    void returnCreateApproveUpdateSplitAndQuery() {
        assertThat(post("/outReturnGoods/createAndApproveOutReturnGoods", RETURN).getString("key")).isEqualTo("5A01-0001");
        assertThat(row("SELECT TK006, TK020, TK021 FROM MOCTK")).containsEntry("TK006", "RMB").containsEntry("TK021", "N");
        // The return line's item P001 comes from the work order, and TL012 5 is 1×5.
        assertThat(line("MOCTL", "0001", "0002", "TL004")).isEqualTo("P001");
        assertThat(line("MOCTL", "0001", "0002", "TL012")).isEqualTo("5.000000");
        assertThat(post("/outbound/approveOutReturnGoods", "{\"companyId\":\"DEMO\",\"tk001\":\"5A01\",\"tk002\":\"0001\"}")
                .getString("msg")).isEqualTo("委外退货单审核成功");

        // The first line becomes 3 units in warehouse 02, so TL012 is 3×5=15.
        post("/outbound/updAndApproveOutReturnGoods", RETURN.replace("\"tl007\":\"2\",\"tl013\":\"01\"", "\"tl007\":\"3\",\"tl013\":\"02\""));
        assertThat(line("MOCTL", "0001", "0001", "TL012")).isEqualTo("15.000000");
        assertThat(line("MOCTL", "0001", "0001", "TL013")).isEqualTo("02");
        // Warehouse 09 is unknown or disabled and is refused.
        assertThat(post("/outReturnGoods/updAndApproveOutReturnGoods", RETURN.replace("\"tl013\":\"01\"", "\"tl013\":\"09\""))
                .getString("message")).isEqualTo("仓库：09不存在或未启用，请检查");

        JSONObject split = post("/outbound/splitRowsOutReturnGoods", """
                {"companyId":"DEMO","tk001":"5A01","tk002":"0001","tk004":"S01","tk005":"01","detailList":[
                 {"tl003Old":"0001","tl003":"n","tl007":"1","tl013":"01","tl015":"5102","tl016":"WO2"},
                 {"tl003Old":"0001","tl003":"0001","tl007":"2","tl013":"02","tl015":"5102","tl016":"WO2"}]}""");
        assertThat(split.getString("msg")).isEqualTo("委外退货单：5A01-0001修改并审核成功");
        assertThat(line("MOCTL", "0001", "0003", "TL007")).isEqualTo("1.000000");
        assertThat(line("MOCTL", "0001", "0001", "TL007")).isEqualTo("2.000000");

        JSONArray list = get("/outbound/queryOutReturnGoods?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data");
        assertThat(list).hasSize(1);
        // The query returns the return lines under the key tj003, not tl003, in serial order.
        assertThat(list.getJSONObject(0).getJSONArray("detailList")).extracting(o -> ((JSONObject) o).getString("tj003"))
                .containsExactly("0001", "0002", "0003");
        // Type 5901 is a receipt type and is refused on the return route.
        assertThat(post("/outReturnGoods/createAndApproveOutReturnGoods", RETURN.replace("5A01", "5901")).getString("message"))
                .isEqualTo("该单别不是委外退货单别。");
    }
}
