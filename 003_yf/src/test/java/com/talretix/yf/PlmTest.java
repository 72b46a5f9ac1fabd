/*
 * The /plm endpoints for items, BOMs and read-only queries are tested against base.sql and
 * plm-base.sql. GOODS and BOM are text-block templates filled by String.formatted. GOODS takes the
 * item name, the mb022 code and the mb111 rate. BOM takes the document type, the ca012 text and
 * two component code/quantity pairs. Each test checks reply messages and the rows written to
 * INVMB, INVMD, INVMQ, ACMMJ, BOMCA and BOMCB.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * PLM: items with their units and cost row, BOMs created, approved and updated, and the stock,
 * in-transit and supplier queries.
 */
class PlmTest extends ErpTestBase {

    /**
     * mb111 is spliced in unquoted, so it must be a numeric literal. The refusal test shows mb022
     * must be one of N, W, Y, T and mb111 no more than 1.
     */
    private static final String GOODS = """
            {"companyId":"DEMO","userName":"DS","mb001":"C001","mb002":"%s","mb003":"M8","mb004":"PCS","mb090":"BOX",
             "mb148":"CTN","mb017":"01","mb019":"Y","mb022":"%s","mb025":"P","mb042":"1","mb043":"0","mb111":%s}""";

    /**
     * Component quantities cb008 are unquoted numbers. ca001 is the document type checked against
     * the BOM types.
     */
    private static final String BOM = """
            {"companyId":"DEMO","userName":"DS","ca001":"%s","ca003":"C009","ca006":1,"ca012":"%s",
             "detailList":[{"cb005":"%s","cb008":%s},{"cb005":"%s","cb008":%s}]}""";

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("plm-base.sql");
    }

    @Test
    void createGoodsWritesItemUnitsAndCostRowThenUpdatesTheItem() {
        assertThat(post("/plm/createGoods", GOODS.formatted("Washer", "N", 0.13)).getString("msg")).isEqualTo("品号：C001新增成功");
        // INVMB keeps PCS and BOX. MB149 receives the CTN sent as mb148, and MB080 repeats the
        // item code C001.
        assertThat(row("SELECT MB002, MB004, MB090, MB149, MB080 FROM INVMB WHERE MB001 = 'C001'"))
                .containsValues("Washer", "PCS", "BOX", "CTN", "C001");
        // INVMD gets one row for each extra unit, BOX and CTN. INVMQ gets the base unit PCS, and
        // ACMMJ gets one row with creator DS.
        assertThat(jdbc.queryForList("SELECT MD002 FROM INVMD WHERE MD001 = 'C001' ORDER BY MD002", String.class))
                .containsExactly("BOX", "CTN");
        assertThat(jdbc.queryForList("SELECT MQ001 FROM INVMQ", String.class)).containsExactly("PCS");
        assertThat(row("SELECT MJ001, CREATOR FROM ACMMJ")).containsValues("C001", "DS");

        // Posting the same code again updates the item instead of inserting it. The counts of 2
        // INVMD rows and 1 ACMMJ row show nothing was duplicated.
        assertThat(post("/plm/createGoods", GOODS.formatted("Flat washer", "N", 0.13)).getString("msg")).isEqualTo("品号：C001修改成功");
        assertThat(row("SELECT MB002 FROM INVMB WHERE MB001 = 'C001'")).containsValue("Flat washer");
        assertThat(row("SELECT COUNT(*) N FROM INVMD")).containsValue(2L);
        assertThat(row("SELECT COUNT(*) N FROM ACMMJ")).containsValue(1L);

        // Codes joined by ';' query several items at once. A001 comes first and carries the
        // supplier name ma003 from the seed rows.
        JSONObject goods = get("/plm/queryGoods?companyId=DEMO&mb001=A001;C001");
        assertThat(goods.getInteger("count")).isEqualTo(2);
        JSONArray list = goods.getJSONArray("data");
        assertThat(list.getJSONObject(0).getString("ma003")).isEqualTo("Acme Fasteners Ltd");
        assertThat(list.getJSONObject(1).getString("mb002")).isEqualTo("Flat washer");
    }

    @Test
    void createGoodsRefusesBadCodesAndWritesNothing() {
        assertThat(post("/plm/createGoods", GOODS.formatted("Washer", "X", 0.13)).getString("message")).isEqualTo("批号管理 只能为N,W,Y,T");
        assertThat(post("/plm/createGoods", GOODS.formatted("Washer", "N", 1.5)).getString("message")).isEqualTo("税率不可大于1");
        // Both refusals happen before any unit rows are written, so both tables stay empty.
        assertThat(row("SELECT COUNT(*) N FROM INVMD")).containsValue(0L);
        assertThat(row("SELECT COUNT(*) N FROM INVMQ")).containsValue(0L);
    }

    @Test
    void bomIsCreatedAndApprovedThenUnapprovedUpdatedAndApproved() {
        JSONObject created = post("/plm/createAndApproveBom", BOM.formatted("BM1", "first", "A001", 2, "B001", 0.5));
        assertThat(created.getString("key")).isEqualTo("BM1-00001");
        // The key is the type plus 00001. Each line's unit CB007 is filled in from the item: PCS
        // for A001 and KG for B001.
        assertThat(jdbc.queryForList("SELECT CB005 || '/' || CB007 FROM BOMCB WHERE CB001 = 'C009' AND CB002 = 'BM1' AND CB003 = '00001' ORDER BY CB004", String.class))
                .containsExactly("A001/PCS", "B001/KG");

        // as the real DPC would have approved it
        jdbc.update("UPDATE BOMCA SET CA017 = 'Y'");
        // With CA017 'Y', update-and-approve rewrites the BOM under the same key. The rows then
        // show CA017 'N' and the lines renumbered in the order sent, B001 first.
        JSONObject updated = post("/plm/updateAndApproveBom", BOM.formatted("BM1", "second", "B001", 0.25, "A001", 4));
        assertThat(updated.getString("key")).isEqualTo("BM1-00001");
        assertThat(row("SELECT CA012, CA017 FROM BOMCA")).containsValues("second", "N");
        assertThat(jdbc.queryForList("SELECT CB004 || CB005 FROM BOMCB ORDER BY CB004", String.class))
                .containsExactly("0001B001", "0002A001");
        // The new quantity 4 is stored with six decimals.
        assertThat(row("SELECT CB008 FROM BOMCB WHERE CB005 = 'A001'").get("CB008")).hasToString("4.000000");

        assertThat(post("/plm/createAndApproveBom", BOM.formatted("IN1", "x", "A001", 1, "B001", 1)).getString("message"))
                .isEqualTo("该单别不是bom单别。");
    }

    @Test
    void queriesReadStockOpenPurchaseLinesAndSuppliers() {
        // B001 has stock rows in two places. The second row names "Second stock" and batch L2 with
        // 7 on hand.
        JSONArray stock = get("/plm/queryInventory?companyId=DEMO&ml001=B001").getJSONArray("data");
        assertThat(stock).hasSize(2);
        assertThat(stock.getJSONObject(1)).containsEntry("mc002", "Second stock").containsEntry("ml004", "L2");
        assertThat(stock.getJSONObject(1).getDouble("ml005")).isEqualTo(7.0);

        JSONArray transit = get("/plm/queryProcurementInTransit?companyId=DEMO").getJSONArray("data");
        assertThat(transit).hasSize(2);
        // Each open purchase line carries td0815 along with the supplier and buyer names; here the
        // first line has 40.
        assertThat(transit.getJSONObject(0)).containsEntry("td0815", "40.000000").containsEntry("ma002", "Acme").containsEntry("mv002", "Li Lei");
        assertThat(transit.getJSONObject(1).getString("td004")).isEqualTo("B001");

        JSONArray sup = get("/plm/querySup?companyId=DEMO&ma001=S02").getJSONArray("data");
        assertThat(sup).hasSize(1);
        assertThat(sup.getJSONObject(0).getString("ma003")).isEqualTo("Bolt Supply Co");
        // Without companyId the supplier query is refused with a message asking for the company
        // code.
        assertThat(get("/plm/querySup").getString("message")).isEqualTo("请输入公司编号");
    }
}
