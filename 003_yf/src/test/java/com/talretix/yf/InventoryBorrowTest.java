/*
 * Covers lending forms (INVTF/INVTG) and paybacks (INVTH/INVTI). The same operations are reached
 * under the /warehousing, /borrowingForm and /outbound prefixes, and bodies are fastjson strings
 * with bare keys and single quotes. lend() creates an unapproved two-line form moving A001 and
 * B001 from warehouse 01 to J1 and returns its number; approveLine() then approves one line by
 * sequence. A payback line points at a lending line through ti014/ti015/ti016, and that lending
 * line must already be approved, so the payback test approves both lines first.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** Lending out (INVTF/INVTG, single-line approval into INVMC, INVML, INVLA) and its return (INVTH/INVTI). */
class InventoryBorrowTest extends InventoryTestBase {

    static final String LEND = "{companyId:'DEMO',userName:'DS',tf001:'1301',tf004:'1',tf005:'C001',tf009:'01',detailList:["
            + "{tg004:'A001',tg007:'01',tg008:'J1',tg009:'6'},{tg004:'B001',tg007:'01',tg008:'J1',tg009:'2',tg017:'L1'}]}";

    private String lend() {
        JSONObject r = post("/warehousing/createBorrowWarehousing", LEND);
        assertThat(r.getString("msg")).contains("创建成功");
        // data has the form 1301-number, and the middle part is the number.
        return r.getString("data").split("-")[1];
    }

    private JSONObject approveLine(String no, String seq) {
        return post("/warehousing/singleLineApproveBorrowWarehousing",
                "{companyId:'DEMO',userName:'DS',tf001:'1301',tf002:'" + no + "',detailList:[{tg003:'" + seq + "'}]}");
    }

    @Test
    void lendingFormIsCreatedApprovedQueriedAndUpdated() {
        // The replace inserts tf037 'P1' just before tf009 in the header.
        JSONObject r = post("/borrowingForm/createAndApproveBorrowWarehousing", LEND.replace("tf009", "tf037:'P1',tf009"));
        assertThat(r.getString("msg")).contains("创建并审核成功");
        // the reply carries the document read back by its number
        assertThat(r.getJSONObject("data").getJSONArray("detailList")).hasSize(2);
        String no = no(r);
        // customer price 8 plus 13% tax; the project number sent is kept
        assertThat(row("SELECT TF006, TF022, TF023, TF027, TF037 FROM INVTF")).containsEntry("TF006", "Acme")
                .containsEntry("TF022", new BigDecimal("8.000000")).containsEntry("TF023", new BigDecimal("122.040000"))
                .containsEntry("TF027", new BigDecimal("15.860000")).containsEntry("TF037", "P1");
        assertThat(num("SELECT TG012 FROM INVTG WHERE TG003='0001'")).isEqualByComparingTo("9.04");
        JSONObject form = get("/borrowingForm/queryBorrowingForm?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231").getJSONArray("data").getJSONObject(0);
        assertThat(form.getString("tf002")).isEqualTo(no);
        assertThat(form.getJSONArray("detailList").getJSONObject(1).getString("tg017")).isEqualTo("L1");

        // The update changes quantities by sequence: 7 x 9.04 + 3 x 33.9 = 164.98, with 10 units
        // in all.
        r = post("/warehousing/updateAndApproveBorrowWarehousing", "{companyId:'DEMO',userName:'DS',tf001:'1301',tf002:'" + no
                + "',detailList:[{tg003:'0001',tg009:'7'},{tg003:'0002',tg009:'3'}]}");
        assertThat(r.getString("msg")).contains("修改并审核成功");
        assertThat(row("SELECT TF022, TF023, TF037 FROM INVTF")).containsEntry("TF022", new BigDecimal("10.000000"))
                .containsEntry("TF023", new BigDecimal("164.980000")).containsEntry("TF037", "P1");
        // The refusal lists item, warehouse, requested and available quantities: 200 asked against
        // 100 in warehouse 01.
        assertThat(post("/borrowingForm/updateAndApproveBorrowWarehousing", "{companyId:'DEMO',userName:'DS',tf001:'1301',tf002:'"
                + no + "',detailList:[{tg003:'0001',tg009:'200'}]}").getString("msg")).contains("[A001/01/200.0/100.0]");
        // Replacing J1 with 01 makes source and target warehouse the same, which is refused before
        // anything is written.
        assertThat(post("/warehousing/createBorrowWarehousing", LEND.replace("'J1'", "'01'")).getString("message"))
                .isEqualTo("转出，转入仓库不可相同");
    }

    @Test
    void singleLineApprovalMovesStockAndClosesTheHeaderAfterTheLastLine() {
        String no = lend();
        assertThat(approveLine(no, "0001").getString("msg")).contains("0001单行审核成功");
        assertThat(num("SELECT MC007 FROM INVMC WHERE MC001='A001' AND MC002='01'")).isEqualByComparingTo("94");
        assertThat(num("SELECT MC007 FROM INVMC WHERE MC001='A001' AND MC002='J1'")).isEqualByComparingTo("6");
        // at the unit cost 500 / 100
        assertThat(num("SELECT MC008 FROM INVMC WHERE MC001='A001' AND MC002='J1'")).isEqualByComparingTo("30");
        assertThat(num("SELECT ML005 FROM INVML WHERE ML001='A001' AND ML002='J1'")).isEqualByComparingTo("6");
        // Each move writes an INVLA row per warehouse: -1 for the warehouse it leaves and 1 for
        // the one it enters.
        assertThat(jdbc.queryForList("SELECT CONCAT(LA009, ':', LA005) FROM INVLA ORDER BY LA005", String.class))
                .containsExactly("01:-1.000000", "J1:1.000000");
        // The header stays unapproved while any line is still unapproved.
        assertThat(row("SELECT TF020 FROM INVTF")).containsEntry("TF020", "N");
        assertThat(approveLine(no, "0001").getString("message")).endsWith("0001已经审核，请勿重复审核");

        assertThat(approveLine(no, "0002").getInteger("code")).isEqualTo(200);
        // B001 lot L1 in warehouse 01 drops by the 2 lent, to 48.
        assertThat(num("SELECT ML005 FROM INVML WHERE ML001='B001' AND ML002='01' AND ML004='L1'")).isEqualByComparingTo("48");
        assertThat(row("SELECT TF020, TF025 FROM INVTF")).containsEntry("TF020", "Y").containsEntry("TF025", "DS");
        // Once the last line is approved the whole form is approved, so the second attempt is
        // refused as not in the unapproved state.
        assertThat(approveLine(no, "0002").getString("message")).endsWith("不是未审核状态，不可修改");
    }

    @Test
    void paybackIsCreatedApprovedQueriedAndUpdated() {
        String lent = lend();
        approveLine(lent, "0001");
        approveLine(lent, "0002");
        // The payback returns 4 of A001 and 1 of B001 from J1 to 01, each line pointing at its own
        // lending line.
        String payback = "{companyId:'DEMO',userName:'DS',th001:'1501',th004:'1',th005:'C001',th009:'01',th014:'back',detailList:["
                + "{ti007:'J1',ti008:'01',ti009:'4',ti014:'1301',ti015:'" + lent + "',ti016:'0001'},"
                + "{ti007:'J1',ti008:'01',ti009:'1',ti014:'1301',ti015:'" + lent + "',ti016:'0002'}]}";
        JSONObject r = post("/borrowingForm/createAndApproveBorrowPayback", payback);
        assertThat(r.getString("msg")).contains("创建并审核成功");
        String no = no(r);
        // Quantity 4 + 1 = 5; amount 4 x 9.04 + 1 x 33.9 = 70.06; tax is 13% of 70.06, which is
        // 9.11.
        assertThat(row("SELECT TH006, TH020, TH021, TH022, TH026 FROM INVTH")).containsEntry("TH006", "Acme").containsEntry("TH020", "N")
                .containsEntry("TH021", new BigDecimal("5.000000")).containsEntry("TH022", new BigDecimal("70.060000"))
                .containsEntry("TH026", new BigDecimal("9.110000"));
        // The item and lot come from the lending line the payback line points at, not from the
        // request body.
        assertThat(row("SELECT TI004, TI012, TI017 FROM INVTI WHERE TI003='0002'")).containsEntry("TI004", "B001")
                .containsEntry("TI012", new BigDecimal("33.900000")).containsEntry("TI017", "L1");
        JSONObject form = get("/outbound/queryBorrowPayback?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231&th002=" + no).getJSONArray("data").getJSONObject(0);
        assertThat(form.getJSONArray("detailList").getJSONObject(0).getString("ti015")).isEqualTo(lent);

        r = post("/outbound/updAndApproveBorrowPayback", "{companyId:'DEMO',userName:'DS',th001:'1501',th002:'" + no
                + "',detailList:[{ti003:'0001',ti007:'J1',ti008:'01',ti009:'5',ti014:'1301',ti015:'" + lent + "',ti016:'0001'}]}");
        assertThat(r.getString("msg")).contains("修改并审核成功");
        assertThat(num("SELECT TI013 FROM INVTI WHERE TI003='0001'")).isEqualByComparingTo("45.2");

        // the source line must be approved
        String other = lend();
        // The refusal names the first source line, type-number-sequence, that is still unapproved.
        assertThat(post("/borrowingForm/createAndApproveBorrowPayback", payback.replace(lent, other)).getString("message"))
                .isEqualTo("借入(借出)单：1301-" + other + "-0001未审核，请检查！");
    }
}
