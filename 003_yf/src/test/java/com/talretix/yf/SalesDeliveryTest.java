/*
 * Drives the sales-delivery endpoints over HTTP and checks the COPTG head and COPTH line rows they
 * write. Each test starts from rows seeded by base.sql and sale-delivery.sql and builds its
 * request with body. It then reads the stored document back through head and line, keyed by the
 * number that create cuts from the returned key. Document type 230 is hard-coded in both row
 * helpers and passed by create, so changing it means changing all three. Amounts are compared as
 * doubles through dec, which the return test imports as well.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Shipping notice query, sales delivery (COPTG/COPTH from orders, notices and items), its split and
 * acceptance.
 */
class SalesDeliveryTest extends ErpTestBase {

    /**
     * A line with no order or notice reference: item A001 from warehouse 01, 10 in PCS. Tests
     * rewrite it with String.replace, so the exact text of its quantity and unit pair must stay as
     * written.
     */
    private static final String FREE_A001 = "{\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"10\",\"th009\":\"PCS\"}";
    /**
     * Same shape for B001, 2 in KG, with th017 as its batch; the batch check removes that exact
     * trailing pair, so its spelling and position matter.
     */
    private static final String FREE_B001 = "{\"th004\":\"B001\",\"th007\":\"01\",\"th008\":\"2\",\"th009\":\"KG\",\"th017\":\"L1\"}";

    /**
     * Runs before every test, applying base.sql before sale-delivery.sql, so each test sees the
     * same rows.
     */
    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("sale-delivery.sql");
    }

    @Test
    void shippingNoticeQueryListsNoticeLinesWithTheirCustomer() {
        // Customer C001 has one notice line and C002 none; without companyId the reply holds a
        // message instead of data.
        JSONArray data = get("/outbound/queryShippingNotice?companyId=DEMO&tn004=C001").getJSONArray("data");
        assertThat(data).hasSize(1);
        JSONObject line = data.getJSONObject(0);
        assertThat(line.getString("ma002")).isEqualTo("Acme");
        assertThat(line.getString("to002")).isEqualTo("0001");
        assertThat(line.getDouble("to024")).isEqualTo(20.0);
        assertThat(get("/outbound/queryShippingNotice?companyId=DEMO&tn004=C002").getJSONArray("data")).isEmpty();
        assertThat(get("/outbound/queryShippingNotice?tn004=C001").getString("message")).isEqualTo("请输入companyId");
    }

    @Test
    void saleGoodsFromOrderAndNoticeIsCreatedApprovedUpdatedAndQueried() {
        String no = create("/saleGoods/createSaleGoods", "C001",
                "{\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"10\",\"th009\":\"PCS\",\"th014\":\"220\",\"th015\":\"0001\",\"th016\":\"0001\",\"th045\":\"\"}",
                "{\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"5\",\"th045\":\"240\",\"th046\":\"0001\",\"th047\":\"0001\"}");
        // The notice line's order fields are filled from the notice, giving 220-0001-0001 though
        // the request sent none.
        Map<String, Object> notice = line(no, "0002");
        assertThat(notice.get("TH014") + "-" + notice.get("TH015") + "-" + notice.get("TH016")).isEqualTo("220-0001-0001");
        // 10 at 10 untaxed is 100, stored here as 113 with tax; the head's 150 is 100 plus the
        // notice line's 50, and 19.5 is 13 % of 150.
        assertThat(dec(line(no, "0001").get("TH013"))).isEqualTo(113.0);
        assertThat(dec(head(no).get("TG013"))).isEqualTo(150.0);
        assertThat(dec(head(no).get("TG025"))).isEqualTo(19.5);

        JSONObject approved = post("/saleGoods/approveSaleGoods", "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no + "\"}");
        assertThat(approved.getString("key")).isEqualTo("230-" + no);

        JSONObject updated = post("/outbound/updAndApproveSaleGoods", "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no
                + "\",\"tg010\":\"01\",\"tg020\":\"changed\",\"detailList\":[{\"th003\":\"0001\",\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"20\",\"th009\":\"PCS\"}]}");
        assertThat(updated.getInteger("code")).isEqualTo(200);
        assertThat(dec(line(no, "0001").get("TH036"))).isEqualTo(26.0);
        // the update keeps the head's tax rate and exchange rate
        assertThat(dec(head(no).get("TG044"))).isEqualTo(0.13);
        assertThat(dec(head(no).get("TG012"))).isEqualTo(1.0);

        // The update-time window spans any time, so the edited document is returned with both
        // lines.
        JSONObject sale = get("/saleGoods/querySaleGoods?companyId=DEMO&updateTimeStart=20000101000000000&updateTimeEnd=99991231").getJSONArray("data").getJSONObject(0);
        assertThat(sale.getString("tg020")).isEqualTo("changed");
        assertThat(sale.getJSONArray("detailList")).hasSize(2);
    }

    @Test
    void amountsFollowTheCustomerTaxKind() {
        // The same two free lines go to C001, whose prices include tax, and to C002, whose prices
        // do not.
        String taxed = create("/outbound/createSaleGoods", "C001", FREE_A001, FREE_B001);
        String untaxed = create("/outbound/createAndApproveSaleGoods", "C002", FREE_A001, FREE_B001);
        // tax included: the price 8 is raised by 13 %, the amount 90.4 splits into 80 + 10.4
        Map<String, Object> a = line(taxed, "0001");
        assertThat(dec(a.get("TH012"))).isEqualTo(9.04);
        assertThat(dec(a.get("TH035"))).isEqualTo(80.0);
        assertThat(dec(a.get("TH036"))).isEqualTo(10.4);
        assertThat(dec(a.get("TH048"))).isEqualTo(0.13);
        // The head's tax of 18.2 includes this line's 10.4.
        assertThat(dec(head(taxed).get("TG025"))).isEqualTo(18.2);
        // Untaxed customer: 10 at 8 gives 80 with no tax on line or head.
        Map<String, Object> b = line(untaxed, "0001");
        assertThat(dec(b.get("TH013"))).isEqualTo(80.0);
        assertThat(dec(b.get("TH036"))).isEqualTo(0.0);
        assertThat(dec(head(untaxed).get("TG025"))).isEqualTo(0.0);
    }

    @Test
    void linesWithoutOrderOrNoticeAreUpdatedAndApproved() {
        String no = create("/outbound/createSaleGoods", "C001", FREE_A001, FREE_B001);
        // The /saleGoods update path also takes lines with no order or notice; on failure the
        // whole reply is printed.
        JSONObject updated = post("/saleGoods/updAndApproveSaleGoods", "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no
                + "\",\"tg010\":\"01\",\"detailList\":[{\"th003\":\"0001\",\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"20\",\"th009\":\"PCS\"}]}");
        assertThat(updated.getString("key")).as(updated.toJSONString()).isEqualTo("230-" + no);
        // 20 at 9.04 with tax: 180.8 splits into 160 + 20.8
        Map<String, Object> a = line(no, "0001");
        // TH045 adds nothing after the last slash, so it holds an empty string; a null would print
        // as null.
        assertThat(dec(a.get("TH035")) + "/" + dec(a.get("TH036")) + "/" + a.get("TH045")).isEqualTo("160.0/20.8/");
    }

    @Test
    void docTypeBatchOrderCapAndStockAreChecked() {
        // Each refusal goes through createSaleGoods: an unknown doc type, an unknown customer,
        // then B001 sent without its batch.
        assertThat(refusal("999", "C001", FREE_A001)).isEqualTo("单别:999不是销货单别。");
        assertThat(refusal("230", "C009", FREE_A001)).isEqualTo("客户编号：C009不存在于ERP系统中。");
        assertThat(refusal("230", "C001", FREE_B001.replace(",\"th017\":\"L1\"", ""))).isEqualTo("品号：B001开启了批号管理，请输入批号");
        // over-delivery 10 %: 110 - 30 already delivered leaves 80
        assertThat(refusal("230", "C001", "{\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"81\",\"th014\":\"220\",\"th015\":\"0001\",\"th016\":\"0001\"}"))
                .isEqualTo("订单:220-0001-0001的未交量为80.0");
        // 9 boxes of 12 pieces exceed the 100 pieces in stock: approval fails and the document is removed
        jdbc.update("INSERT INTO INVMD (MD001, MD002, MD003, MD004) VALUES ('A001', 'BOX', 1, 12)");
        // FREE_A001 is rewritten to 9 BOX, and the INVMD row turns that into the 108 pieces of the
        // message; this create-and-approve path answers under msg.
        JSONObject refused = post("/saleGoods/createAndApproveSaleGoods", body("230", "C002", FREE_A001.replace("\"10\",\"th009\":\"PCS\"", "\"9\",\"th009\":\"BOX\"")));
        assertThat(refused.getString("msg")).isEqualTo("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[A001/01/108.0/100.0]");
        // Both tables being empty shows the created head and lines were removed after the failed
        // approval.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM COPTG", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM COPTH", Integer.class)).isZero();
    }

    @Test
    void splitRowsCopiesALineUnderTheNextSerial() {
        String no = create("/outbound/createSaleGoods", "C002", FREE_A001, FREE_B001);
        JSONObject split = post("/outbound/splitRowsSaleGoods", "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no + "\",\"tg010\":\"01\",\"detailList\":["
                + "{\"th003Old\":\"0001\",\"th003\":\"0001\",\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"4\",\"th009\":\"PCS\"},"
                + "{\"th003Old\":\"0001\",\"th003\":\"new\",\"th004\":\"A001\",\"th007\":\"01\",\"th008\":\"6\",\"th009\":\"PCS\"}]}");
        assertThat(split.getInteger("code")).isEqualTo(200);
        assertThat(dec(line(no, "0001").get("TH008"))).isEqualTo(4.0);
        assertThat(dec(line(no, "0004").get("TH008"))).isEqualTo(6.0);
        assertThat(dec(line(no, "0002").get("TH008"))).isEqualTo(2.0);
        // A line without th003Old is refused under message.
        JSONObject refused = post("/outbound/splitRowsSaleGoods", "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no
                + "\",\"detailList\":[{\"th003\":\"0001\"}]}");
        assertThat(refused.getString("message")).isEqualTo("旧的序号不能为空");
    }

    @Test
    void acceptanceMarksOneLineAndRewritesTheDocument() {
        String no = create("/outbound/createSaleGoods", "C001", FREE_A001, FREE_B001);
        // Template for a one-line request; %s takes the serial.
        String one = "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no + "\",\"detailList\":[{\"th003\":\"%s\"}]}";
        assertThat(post("/qm/acceptanceSaleGoods", String.format(one, "0001")).getInteger("code")).isEqualTo(200);
        assertThat(post("/qm/unAcceptanceSaleGoods", String.format(one, "0002")).getInteger("code")).isEqualTo(200);
        Map<String, Object> accepted = line(no, "0001");
        assertThat(accepted.get("TH018") + "|" + accepted.get("TH045")).isEqualTo("-已审核|");
        assertThat(line(no, "0002").get("TH018")).isEqualTo("-取消审核");
        // Rewriting the document keeps the head tax at the 18.2 it had at creation.
        assertThat(dec(head(no).get("TG025"))).isEqualTo(18.2);
        JSONObject two = post("/qm/acceptanceSaleGoods", "{\"companyId\":\"DEMO\",\"tg001\":\"230\",\"tg002\":\"" + no
                + "\",\"detailList\":[{\"th003\":\"0001\"},{\"th003\":\"0002\"}]}");
        // Two lines in one acceptance are refused under msg, and an unknown serial under message.
        assertThat(two.getString("msg")).isEqualTo("目前只支持单行验收");
        assertThat(post("/qm/acceptanceSaleGoods", String.format(one, "0009")).getString("message")).contains("0009不存在");
    }

    /**
     * Fails with the whole reply unless code is 200; the key reads 230-number, so substring(4)
     * drops the type and its dash.
     */
    private String create(String path, String customer, String... lines) {
        JSONObject result = post(path, body("230", customer, lines));
        assertThat(result.getInteger("code")).as(result.toJSONString()).isEqualTo(200);
        return result.getString("key").substring(4);
    }

    /**
     * Always posts to /saleGoods/createSaleGoods and returns message, which fastjson gives as null
     * when the reply has none.
     */
    private String refusal(String docType, String customer, String... lines) {
        return post("/saleGoods/createSaleGoods", body(docType, customer, lines)).getString("message");
    }

    /**
     * companyId DEMO and tg010 01 are fixed; the lines, already JSON objects, are joined with
     * commas into detailList, so no lines gives an empty array.
     */
    private static String body(String docType, String customer, String... lines) {
        return "{\"companyId\":\"DEMO\",\"tg001\":\"" + docType + "\",\"tg004\":\"" + customer + "\",\"tg010\":\"01\",\"detailList\":["
                + String.join(",", lines) + "]}";
    }

    private Map<String, Object> head(String no) {
        return row("SELECT * FROM COPTG WHERE TG001 = '230' AND TG002 = ?", no);
    }

    /**
     * Reads one type-230 COPTH line by document number and four-digit serial.
     */
    private Map<String, Object> line(String no, String serial) {
        return row("SELECT * FROM COPTH WHERE TH001 = '230' AND TH002 = ? AND TH003 = ?", no, serial);
    }

    /**
     * Columns come back as BigDecimal; null throws NullPointerException and another type
     * ClassCastException. Static and package-level so SalesReturnTest can import it.
     */
    static double dec(Object value) {
        return ((BigDecimal) value).doubleValue();
    }
}
