/*
 * Exercises the sales-return endpoints and checks the COPTI head and COPTJ line rows they store.
 * Each test starts from base.sql and sale-return.sql, and line reads a type-250 COPTJ row by
 * number and serial. The same operations are reached under /saleReturnGoods, /warehousing and /qm.
 * Replies carry their text under message or msg, and each assertion reads the field that reply
 * uses.
 */
package com.talretix.yf;

import static com.talretix.yf.SalesDeliveryTest.dec;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sales returns (COPTI/COPTJ): query, update and approval, and the acceptance of a line waiting for
 * inspection.
 */
class SalesReturnTest extends ErpTestBase {

    /**
     * Runs before every test, applying base.sql before sale-return.sql.
     */
    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("sale-return.sql");
    }

    @Test
    void saleReturnIsQueriedUpdatedAndApproved() {
        // The start time 20261201085000000 leaves only return 0002 in the window; both its lines
        // come back in detailList.
        JSONArray data = get("/saleReturnGoods/querySaleReturnGoods?companyId=DEMO&updateTimeStart=20261201085000000&updateTimeEnd=99991231").getJSONArray("data");
        assertThat(data).hasSize(1);
        assertThat(data.getJSONObject(0).getString("ti002")).isEqualTo("0002");
        assertThat(data.getJSONObject(0).getJSONArray("detailList")).hasSize(2);

        // untaxed: 3 accepted of 4 returned at 10 each
        JSONObject result = post("/warehousing/updAndApproveSaleReturnGoods", "{\"companyId\":\"DEMO\",\"ti001\":\"250\",\"ti002\":\"0002\",\"ti007\":\"01\","
                + "\"detailList\":[{\"tj003\":\"0001\",\"tj004\":\"A001\",\"tj039\":3,\"tj040\":1},{\"tj003\":\"0002\",\"tj004\":\"B001\",\"tj039\":1}]}");
        assertThat(result.getString("key")).isEqualTo("250-0002");
        // TJ007 4 is the 3 in tj039 plus the 1 in tj040; the amount 30 is 3 × 10 with no tax, and
        // TJ041 reads 0.
        Map<String, Object> line = line("0002", "0001");
        assertThat(dec(line.get("TJ007"))).isEqualTo(4.0);
        assertThat(dec(line.get("TJ012"))).isEqualTo(30.0);
        assertThat(dec(line.get("TJ032"))).isEqualTo(0.0);
        assertThat(line.get("TJ041")).isEqualTo("0");
        // The request carries no userName, yet the head's MODIFIER reads DS.
        assertThat(row("SELECT MODIFIER FROM COPTI WHERE TI002 = '0002'").get("MODIFIER")).isEqualTo("DS");

        // The second line names warehouse 09, which is refused under message.
        JSONObject refused = post("/saleReturnGoods/updAndApproveSaleReturnGoods", "{\"companyId\":\"DEMO\",\"ti001\":\"250\",\"ti002\":\"0002\",\"ti007\":\"01\","
                + "\"detailList\":[{\"tj003\":\"0001\",\"tj004\":\"A001\",\"tj039\":2},{\"tj003\":\"0002\",\"tj004\":\"B001\",\"tj039\":1,\"tj013\":\"09\"}]}");
        assertThat(refused.getString("message")).isEqualTo("仓库：09不存在或未启用，请检查");
        // the refused second line leaves the first one as it was
        assertThat(dec(line("0002", "0001").get("TJ012"))).isEqualTo(30.0);
        // Without companyId the refusal comes under msg.
        assertThat(post("/saleReturnGoods/approveSaleReturnGoods", "{\"ti001\":\"250\",\"ti002\":\"0002\"}").getString("msg")).isEqualTo("请输入companyId");
    }

    @Test
    void taxedReturnSplitsTaxAndConvertsTheUnit() {
        // The line's unit becomes BOX and INVMD gives 12 pieces per box.
        jdbc.update("UPDATE COPTJ SET TJ008 = 'BOX' WHERE TJ002 = '0001' AND TJ003 = '0001'");
        jdbc.update("INSERT INTO INVMD (MD001, MD002, MD003, MD004) VALUES ('A001', 'BOX', 1, 12)");
        // The reply is not checked; only the stored line is.
        post("/saleReturnGoods/updAndApproveSaleReturnGoods", "{\"companyId\":\"DEMO\",\"ti001\":\"250\",\"ti002\":\"0001\",\"ti007\":\"01\","
                + "\"detailList\":[{\"tj003\":\"0001\",\"tj004\":\"A001\",\"tj039\":5}]}");
        Map<String, Object> line = line("0001", "0001");
        // 60 is 5 boxes × 12; 56.5 is 50 plus 6.5, 13 % tax, split into TJ031 and TJ032.
        assertThat(dec(line.get("TJ009"))).isEqualTo(60.0);
        assertThat(dec(line.get("TJ012"))).isEqualTo(56.5);
        assertThat(dec(line.get("TJ031"))).isEqualTo(50.0);
        assertThat(dec(line.get("TJ032"))).isEqualTo(6.5);
        assertThat(line.get("TJ041")).isEqualTo("2");
    }

    @Test
    void lineWaitingForInspectionMustBeAcceptedBeforeApproval() {
        String approve = "{\"companyId\":\"DEMO\",\"ti001\":\"250\",\"ti002\":\"0001\"}";
        assertThat(post("/saleReturnGoods/approveSaleReturnGoods", approve).getString("message")).isEqualTo("该销退单有待验品号，请先验收!");
        // tj007 and tj039 are filled in as numbers by String.format.
        String accept = "{\"companyId\":\"DEMO\",\"ti001\":\"250\",\"ti002\":\"0001\",\"detailList\":[{\"tj003\":\"0001\",\"tj007\":%s,\"tj039\":%s,\"tj041\":\"2\"}]}";
        // Both sent values are 4, but the stored return quantity is 5, so the mismatch is refused.
        assertThat(post("/qm/acceptanceSaleReturnGoods", String.format(accept, 4, 4)).getString("message"))
                .isEqualTo("销退单-序号：250-0001-0001销退数量与检验数量不一致");
        assertThat(post("/qm/acceptanceSaleReturnGoods", String.format(accept, 5, 5)).getInteger("code")).isEqualTo(200);
        Map<String, Object> accepted = line("0001", "0001");
        assertThat(accepted.get("TJ041")).isEqualTo("2");
        assertThat(dec(accepted.get("TJ039"))).isEqualTo(5.0);
        assertThat(line("0001", "0002").get("TJ041")).isEqualTo("0");
        assertThat(post("/warehousing/approveSaleReturnGoods", approve).getString("msg")).isEqualTo("销退单审核成功");
        // not accepted: the stored return quantity replaces the one sent, so no mismatch is refused
        assertThat(post("/qm/unAcceptanceSaleReturnGoods", String.format(accept, 1, 0)).getInteger("code")).isEqualTo(200);
        // TJ039 takes the 0 that was sent.
        assertThat(dec(line("0001", "0001").get("TJ039"))).isEqualTo(0.0);
    }

    private Map<String, Object> line(String no, String serial) {
        return row("SELECT * FROM COPTJ WHERE TJ001 = '250' AND TJ002 = ? AND TJ003 = ?", no, serial);
    }
}
