/*
 * Posts receipts that name only the order and item, and checks how the service spreads the
 * quantity over open order lines and the PURTH rows that result. Acceptance, reverse acceptance
 * and acceptance-with-approval then act on one line of that receipt by serialNumber. Each test
 * seeds the base, purchase and auto-allocation data. The receipt number is the day plus 001, since
 * every test makes its first receipt of the day.
 */
package com.talretix.yf;

import static com.talretix.yf.PurchaseReceiptTest.DAY;
import static com.talretix.yf.PurchaseReceiptTest.num;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Purchase receipts allocated over the open lines of a purchase order, and the single-line acceptance,
 * reverse acceptance and acceptance with approval of such a receipt (/warehousing/...Auto).
 */
class PurchaseReceiptAutoTest extends ErpTestBase {

    /**
     * A001 25 from PO002 with no order line named, and B001 batch L3 from PO001 with 3 accepted
     * and 1 rejected.
     */
    static final String AUTO = "{companyId:'DEMO',userName:'DS',docType:'3401',factoryNo:'01',supplierNo:'S01',currency:'RMB',"
            + "tax:'1',taxRate:0.13,detailList:[{warehouse:'01',goodsNo:'A001',purType:'3301',purDocNo:'PO002',checkAccCount:25},"
            + "{warehouse:'01',goodsNo:'B001',batchNumber:'L3',purType:'3301',purDocNo:'PO001',checkAccCount:3,rejectionCount:1}]}";

    /**
     * DAY is today in yyyyMMdd, so the first receipt of the day is numbered today + "001".
     */
    final String docNo = DAY + "001";

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("pur-base.sql");
        seed("pur-auto.sql");
    }

    @Test
    void allocatesOverOrderLinesThenAcceptsOneLine() {
        JSONObject created = post("/warehousing/createPurOrderAuto", AUTO);
        assertThat(created.getString("data")).isEqualTo(docNo);
        // 25 A001: the first order line takes its 10 plus 10 % overage, the last one the remaining 14
        assertThat(jdbc.queryForList("SELECT TH003 || '/' || TH004 || '/' || TH013 || '/' || CAST(TH007 AS INT) || '/' || TH028 "
                + "FROM PURTH ORDER BY TH003", String.class))
                .containsExactly("0001/A001/0001/11/1", "0002/A001/0002/14/1", "0003/B001/0002/4/0");
        // Until accepted, the A001 line has zero accepted quantity and zero amount.
        assertThat(row("SELECT TH015, TH017, TH019 FROM PURTH WHERE TH003 = '0001'"))
                .containsEntry("TH015", num("0")).containsEntry("TH019", num("0"));
        // Header totals before any acceptance: TG017 80 and TG053 29, where 29 is 11 + 14 + 4
        // received.
        assertThat(row("SELECT TG017, TG053 FROM PURTG")).containsEntry("TG017", num("80")).containsEntry("TG053", num("29"));

        assertThat(post("/warehousing/acceptancePurOrderAuto", line("0001", "checkAccCount:10,rejectionCount:1,giftCount:0"))
                .getString("msg")).isEqualTo("单行验收成功");
        // Accepting 10 with 1 rejected gives amount 20, TH034 10 and TH028 "3". This sets TH017 to
        // 1 but leaves TH007 at 11.
        assertThat(row("SELECT TH015, TH017, TH019, TH028, TH034 FROM PURTH WHERE TH003 = '0001'"))
                .containsEntry("TH015", num("10")).containsEntry("TH017", num("1")).containsEntry("TH019", num("20"))
                .containsEntry("TH028", "3").containsEntry("TH034", num("10"));
        assertThat(row("SELECT TG017, TG026 FROM PURTG")).containsEntry("TG017", num("50")).containsEntry("TG026", num("13"));

        assertThat(post("/warehousing/unAcceptancePurOrderAuto", line("0001", "inspectionStatus:'1'")).getString("msg"))
                .isEqualTo("反验收成功");
        // Reverse acceptance zeroes the accepted quantity and sets TH028 back to 1. TH007 stays
        // 11.
        assertThat(row("SELECT TH007, TH015, TH019, TH028 FROM PURTH WHERE TH003 = '0001'"))
                .containsEntry("TH007", num("11")).containsEntry("TH015", num("0")).containsEntry("TH028", "1");
        // The B001 line is untouched by the reversal.
        assertThat(row("SELECT TH015, TH028 FROM PURTH WHERE TH003 = '0003'")).containsEntry("TH015", num("3")).containsEntry("TH028", "0");
        // The header total now reads 30.
        assertThat(row("SELECT TG017 FROM PURTG")).containsEntry("TG017", num("30"));

        JSONObject approved = post("/warehousing/acceptanceAndApprovePurOrderAuto", line("0002", "checkAccCount:14,giftCount:0"));
        assertThat(approved.getString("key")).isEqualTo("3401-" + docNo);
        assertThat(row("SELECT TH015, TH028 FROM PURTH WHERE TH003 = '0002'")).containsEntry("TH015", num("14")).containsEntry("TH028", "2");
    }

    @Test
    void createAndApproveThenRulesOfAllocationAndAcceptance() {
        assertThat(post("/warehousing/createAndApprovePurOrderAuto", AUTO.replace(":25", ":5")).getString("msg"))
                .isEqualTo("进货单：3401-" + docNo + "创建并审核成功");
        assertThat(jdbc.queryForList("SELECT TH003 || '/' || TH013 || '/' || CAST(TH007 AS INT) FROM PURTH ORDER BY TH003", String.class))
                .containsExactly("0001/0001/5", "0002/0002/4");

        // Acceptance must match the received 5, so 4 is refused.
        assertThat(post("/warehousing/acceptancePurOrderAuto", line("0001", "checkAccCount:4,giftCount:0")).getString("message"))
                .isEqualTo("进货单-序号：3401-" + docNo + "-0001进货数量与检验数量不一致");
        // Adds a second detail line to the request to trigger the single-line rule.
        JSONObject twoLines = line("0001", "checkAccCount:5,giftCount:0");
        twoLines.getJSONArray("detailList").add(JSON.parseObject("{serialNumber:'0002',checkAccCount:4,giftCount:0}"));
        assertThat(post("/warehousing/acceptancePurOrderAuto", twoLines).getString("msg")).isEqualTo("只支持单行验收");

        // the first order line has 6 left beside the 5 not yet approved, so the last one would get 34 of 40
        assertThat(post("/warehousing/createPurOrderAuto", AUTO.replace(":25", ":40")).getString("message"))
                .isEqualTo("单号为：3301-PO002-0002的采购单，品号:A001超交，收货数量：34.0，未交量：22.0(未审核量：0.0)");
        // An item missing from the named order is refused.
        assertThat(post("/warehousing/createPurOrderAuto", AUTO.replace("'A001'", "'C001'")).getString("message"))
                .isEqualTo("[单号/品号]:[3301-PO002/C001]不存在");
        // Neither refused create wrote a line, so the 2 lines of the first receipt remain.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PURTH", Integer.class)).isEqualTo(2);
    }

    @Test
    void acceptanceWithoutGiftCountTakesItAsNone() {
        post("/warehousing/createPurOrderAuto", AUTO.replace(":25", ":5"));
        assertThat(post("/warehousing/acceptancePurOrderAuto", line("0001", "checkAccCount:5")).getString("msg")).isEqualTo("单行验收成功");
        assertThat(post("/warehousing/acceptanceAndApprovePurOrderAuto", line("0002", "checkAccCount:3,rejectionCount:1")).getString("key"))
                .isEqualTo("3401-" + docNo);
        // Both lines store THC01 0 although no giftCount was sent. The accept-only line ends with
        // TH028 2, the accepted-and-approved one with 3.
        assertThat(jdbc.queryForList("SELECT TH003 || '/' || CAST(TH015 AS INT) || '/' || CAST(THC01 AS INT) || '/' || TH028 FROM PURTH ORDER BY TH003",
                String.class)).containsExactly("0001/5/0/2", "0002/3/0/3");
    }

    /**
     * Builds a single-line acceptance request for today's receipt. The counts text is spliced into
     * the line as is.
     */
    private JSONObject line(String serialNumber, String counts) {
        return JSON.parseObject("{companyId:'DEMO',userName:'DS',docType:'3401',docNo:'" + docNo + "',detailList:[{serialNumber:'"
                + serialNumber + "'," + counts + "}]}");
    }
}
