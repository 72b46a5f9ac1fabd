/*
 * Drives material returns against work orders over HTTP through both the /prodReturn and
 * /warehousing routes, then checks MOCTC headers and MOCTE lines with SQL. Setup seeds the base
 * and production data and sets TB005 to 5 on every work-order material row. The refusal test
 * returns 6 of A001 against that 5. Nature 56 (document 5601, in-house order 5101-WO1) and nature
 * 57 (document 5701, outsourced order 5102-WO2 with supplier S01) are told apart by document type.
 * Each query route returns only its own nature.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Material return (MOCTC/MOCTE, nature 56/57) against work orders MOCTA/MOCTB. */
class ProductionReturnTest extends ErpTestBase {

    /**
     * Two lines against 5101-WO1: 2 of A001, and 1 of B001 in batch L1. The other tests derive
     * their variants from this text with String.replace.
     */
    static final String RETURN = """
            {"companyId":"DEMO","userName":"DS","tc001":"5601","tc004":"01","tc005":"W01","detailList":[
             {"te004":"A001","te005":2,"te008":"01","te011":"5101","te012":"WO1"},
             {"te004":"B001","te005":1,"te008":"01","te010":"L1","te011":"5101","te012":"WO1"}]}""";

    @BeforeEach
    void master() {
        seed("base.sql");
        seed("prod-base.sql");
        // Applies to all MOCTB rows, so every material on every seeded work order has TB005 5.
        jdbc.update("UPDATE MOCTB SET TB005 = 5");
    }

    @Test
    void createApproveQueryAndUpdate() {
        // Gives B001's work-order row the process code 0010, which the created line names in
        // te009.
        jdbc.update("UPDATE MOCTB SET TB006 = '0010' WHERE TB002 = 'WO1' AND TB003 = 'B001'");
        JSONObject created = post("/prodReturn/createProdReturn", RETURN.replace("\"tc005\"", "\"tc014\":\"20261201\",\"tc005\"")
                .replace("\"te010\"", "\"te009\":\"0010\",\"te010\""));
        assertThat(created.getString("key")).isEqualTo("5601-0001");
        assertThat(post("/warehousing/approveProdReturn", "{\"companyId\":\"DEMO\",\"tc001\":\"5601\",\"tc002\":\"0001\"}")
                .getString("msg")).isEqualTo("退料单:5601-0001审核成功");
        // The header takes nature 56 from document type 5601 and keeps the sent tc014. TC009 reads
        // "N" here.
        assertThat(row("SELECT TC008, TC009, TC014 FROM MOCTC")).containsEntry("TC008", "56").containsEntry("TC009", "N").containsEntry("TC014", "20261201");
        assertThat(row("SELECT TE006, TE009, TE010, TE016, TE017, TE018 FROM MOCTE WHERE TE003='0002'"))
                .containsEntry("TE006", "KG").containsEntry("TE009", "0010").containsEntry("TE010", "L1").containsEntry("TE017", "Glue").containsEntry("TE018", "1L");

        JSONArray list = get("/warehousing/queryProdReturn?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data");
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getJSONArray("detailList")).hasSize(2);
        // The outsourced query returns nothing for a nature-56 return.
        assertThat(get("/prodReturn/queryOutsourcingReturn?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data")).isEmpty();

        JSONObject updated = post("/warehousing/updAndApproveProdReturn", """
                {"companyId":"DEMO","tc001":"5601","tc002":"0001","detailList":[
                 {"te003":"0001","te005":4,"te008":"02"},{"te003":"0002","te005":3,"te008":"01","te010":"L2"}]}""");
        assertThat(updated.getString("msg")).isEqualTo("退料单：5601-0001修改并审核成功");
        assertThat(row("SELECT TE005, TE008, TE027 FROM MOCTE WHERE TE003='0001'")).containsEntry("TE008", "02");
        assertThat(row("SELECT TE010 FROM MOCTE WHERE TE003='0002'")).containsEntry("TE010", "L2");
        // the header keeps its totals; the update writes only who changed it
        assertThat((BigDecimal) row("SELECT TC029 FROM MOCTC").get("TC029")).isEqualByComparingTo("3");
        assertThat((BigDecimal) row("SELECT TE024 FROM MOCTE WHERE TE003='0001'").get("TE024")).isEqualByComparingTo("1");
    }

    @Test
    void approvalRefusesMoreThanWasIssuedAndCreateAndApproveUndoes() {
        // 6 of A001 exceeds the 5 set in setup, so create-and-approve is refused.
        JSONObject refused = post("/prodReturn/createAndApproveProdReturn", RETURN.replace("\"te005\":2", "\"te005\":6"));
        assertThat(refused.getString("msg")).isEqualTo("退料数量大于工单已领料量[工单/品号/工艺]:[5101-WO1/A001/****]");
        // No lines remain after the refused approval, so create-and-approve takes back what it
        // wrote.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM MOCTE", Integer.class)).isZero();

        post("/warehousing/createProdReturn", RETURN);
        // A batched item such as B001 refuses an empty te010.
        assertThat(post("/prodReturn/updProdReturn", """
                {"companyId":"DEMO","tc001":"5601","tc002":"0001","detailList":[{"te003":"0002","te005":1,"te008":"01","te010":""}]}""")
                .getString("message")).isEqualTo("请输入批号");
        // With TC009 'Y' the return is no longer open, and updates are refused.
        jdbc.update("UPDATE MOCTC SET TC009 = 'Y'");
        assertThat(post("/warehousing/updProdReturn", """
                {"companyId":"DEMO","tc001":"5601","tc002":"0001","detailList":[{"te003":"0001","te005":1,"te008":"01"}]}""")
                .getString("msg")).isEqualTo("生产(委外)退料单：5601-0001不是未审核状态，不可修改");
    }

    @Test
    void outsourcedReturnChecksTheSupplier() {
        // Three replaces make the return outsourced: document type 5701, order 5102-WO2, and
        // supplier S01 in tc006 in place of warehouse tc005.
        String outsourced = RETURN.replace("\"5601\"", "\"5701\"").replace("5101\",\"te012\":\"WO1", "5102\",\"te012\":\"WO2").replace("\"tc005\":\"W01\"", "\"tc006\":\"S01\"");
        assertThat(post("/warehousing/createAndApproveProdReturn", outsourced).getString("key")).isEqualTo("5701-0001");
        assertThat(row("SELECT TC005, TC006, TC008 FROM MOCTC")).containsEntry("TC006", "S01").containsEntry("TC008", "57");
        assertThat(get("/warehousing/queryOutsourcingReturn?companyId=DEMO&updateTimeStart=20000101&updateTimeEnd=99991231").getJSONArray("data")).hasSize(1);
        // The same return under supplier S02 is refused because WO2 is outsourced to another
        // supplier.
        assertThat(post("/prodReturn/createProdReturn", outsourced.replace("S01", "S02")).getString("message"))
                .isEqualTo("工单:5102-WO2的委外供应商与委外退料单的委外供应商不一致");
        // An in-house 5601 return cannot name the outsourced work order WO2.
        assertThat(post("/prodReturn/createProdReturn", RETURN.replace("5101\",\"te012\":\"WO1", "5102\",\"te012\":\"WO2")).getString("message"))
                .isEqualTo("工单:5102-WO2不是厂内工单");
    }
}
