/*
 * Posts receipts built from PO001 lines and checks the PURTG header and PURTH lines, including
 * amounts, approval rights, refusals and unit conversion. The /purOrder and /warehousing routes
 * are used interchangeably. DAY and num are shared with the other purchase tests. Receipt numbers
 * are the day plus a three-digit counter. Each test seeds the base and purchase data, so its first
 * receipt gets 001.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Purchase receipts (PURTG/PURTH) taken from purchase order lines (PURTC/PURTD): create, approve and
 * update through /purOrder and /warehousing, and the rules the receipt service checks.
 */
class PurchaseReceiptTest extends ErpTestBase {

    static final String RECEIPT = "{companyId:'DEMO',userName:'DS',docType:'3401',factoryNo:'01',supplierNo:'S01',detailList:["
            + "{warehouse:'01',purType:'3301',purDocNo:'PO001',purSerialNumber:'0001',checkAccCount:10},"
            + "{warehouse:'01',batchNumber:'L2',purType:'3301',purDocNo:'PO001',purSerialNumber:'0002',checkAccCount:5,rejectionCount:1}]}";

    /**
     * Computed once per class load, so a test run that crosses midnight would expect the wrong
     * number.
     */
    static final String DAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    @BeforeEach
    void seedRows() {
        seed("base.sql");
        seed("pur-base.sql");
    }

    @Test
    void createApproveAndUpdateReceipt() {
        JSONObject created = post("/purOrder/createPurOrder", RECEIPT);
        String docNo = DAY + "001";
        assertThat(created.getString("key")).isEqualTo("3401-" + docNo);
        assertThat(created.getString("data")).isEqualTo(docNo);
        // Amounts include tax at 0.13. The lines carry 20 and 50, totalling 70. The 50 splits into
        // 44.25 net (50/1.13 rounded) and 5.75 tax; the 20 splits into 17.70 and 2.30. Net 61.95
        // plus tax 8.05 gives 70. TG026 15 is the accepted quantity and TG053 16 the received one.
        assertThat(row("SELECT TG005, TG013, TG017, TG019, TG026, TG028, TG030, TG053 FROM PURTG WHERE TG002 = ?", docNo))
                .containsEntry("TG005", "S01").containsEntry("TG013", "N")
                .containsEntry("TG017", num("70")).containsEntry("TG019", num("8.05")).containsEntry("TG026", num("15"))
                .containsEntry("TG028", num("61.95")).containsEntry("TG030", num("0.13")).containsEntry("TG053", num("16"));
        // TH007 6 is 5 accepted plus 1 rejected, and the amount follows the 5 accepted.
        assertThat(row("SELECT TH004, TH007, TH010, TH015, TH017, TH019, TH045, TH046 FROM PURTH WHERE TH003 = '0002'"))
                .containsEntry("TH004", "B001").containsEntry("TH007", num("6")).containsEntry("TH010", "L2")
                .containsEntry("TH015", num("5")).containsEntry("TH017", num("1")).containsEntry("TH019", num("50"))
                .containsEntry("TH045", num("44.25")).containsEntry("TH046", num("5.75"));

        JSONObject approved = post("/warehousing/approvePurOrder", JSON.parseObject(
                "{companyId:'DEMO',userName:'DS',docType:'3401',docNo:'" + docNo + "'}"));
        assertThat(approved.getIntValue("code")).isEqualTo(200);
        assertThat(approved.getString("key")).isEqualTo("3401-" + docNo);

        JSONObject update = JSON.parseObject("{companyId:'DEMO',userName:'DS',docType:'3401',docNo:'" + docNo
                + "',factoryNo:'01',supplierNo:'S01',detailList:[{serialNumber:'0001',warehouse:'02',checkAccCount:20,"
                + "rejectionCount:2,inspectionStatus:'2'}]}");
        assertThat(post("/purOrder/updatePurOrder", update).getString("msg")).isEqualTo("修改成功");
        // 20 + 2 gives TH007 22, and the doubled accepted quantity doubles the amount from 20 to
        // 40.
        assertThat(row("SELECT TH007, TH009, TH015, TH017, TH019, TH028 FROM PURTH WHERE TH003 = '0001'"))
                .containsEntry("TH007", num("22")).containsEntry("TH009", "02").containsEntry("TH015", num("20"))
                .containsEntry("TH017", num("2")).containsEntry("TH019", num("40")).containsEntry("TH028", "2");
        // the header totals are counted again from the stored lines; its rate and exchange rate stay
        assertThat(row("SELECT TG008, TG017, TG019, TG026, TG030, TG053 FROM PURTG"))
                .containsEntry("TG008", num("1")).containsEntry("TG017", num("90")).containsEntry("TG019", num("10.35"))
                .containsEntry("TG026", num("25")).containsEntry("TG030", num("0.13")).containsEntry("TG053", num("28"));
        // The same update sent through update-and-approve also succeeds.
        assertThat(post("/warehousing/updateAndApprovePurOrder", update).getString("msg"))
                .isEqualTo("进货单：3401-" + docNo + "修改并审核成功");
    }

    @Test
    void createAndApproveRemovesTheReceiptWhenApprovalFails() {
        assertThat(post("/warehousing/createAndApprovePurOrder", RECEIPT).getString("msg"))
                .isEqualTo("进货单：3401-" + DAY + "001创建并审核成功");
        // Adds user U2 in group G02 with MF005 'N'.
        jdbc.update("INSERT INTO ADMMF (MF001, MF004, MF005) VALUES ('U2', 'G02', 'N')");
        // U2 lacks approval rights, so create-and-approve fails.
        JSONObject failed = post("/purOrder/createAndApprovePurOrder", JSON.parseObject(RECEIPT.replace("'DS'", "'U2'")));
        assertThat(failed.getString("msg")).isEqualTo("请检查用户:U2是否有此单据的审核权限");
        // The lines written under number 002 are gone after the failed approval.
        assertThat(count("SELECT COUNT(*) FROM PURTH WHERE TH002 = ?", DAY + "002")).isZero();
        assertThat(count("SELECT COUNT(*) FROM PURTG")).isEqualTo(1);
        // a user who is not a top user approves with the rights of his group
        jdbc.update("INSERT INTO ADMMG (MG001, MG002, MG006, MG009) VALUES ('**********', 'PURI09', 'YYYY', 'G02')");
        // After the group grant, U2 can approve receipt 001.
        assertThat(post("/purOrder/approvePurOrder", JSON.parseObject("{companyId:'DEMO',userName:'U2',docType:'3401',docNo:'"
                + DAY + "001'}")).getString("msg")).isEqualTo("进货单审核成功");
    }

    @Test
    void receiptIsRefusedAgainstTheOrderAndNothingIsWritten() {
        assertThat(refusal(RECEIPT.replace("checkAccCount:10", "checkAccCount:120")))
                .isEqualTo("单别为3301单号为PO001序号为0001的采购单未交量为110.0(未审核量：0.0)");
        // 3501 is not a receipt document type.
        assertThat(refusal(RECEIPT.replace("docType:'3401'", "docType:'3501'"))).isEqualTo("该单别不是进货单别。");
        jdbc.update("UPDATE PURTD SET TD016 = 'Y' WHERE TD003 = '0002'");
        assertThat(refusal(RECEIPT)).isEqualTo("单别为3301单号为PO001序号为0002的采购单不是未结束状态！");
        jdbc.update("UPDATE PURTC SET TC014 = 'N'");
        assertThat(refusal(RECEIPT)).isEqualTo("单别为3301单号为PO001序号为0001的采购单未审核 ，不可进货！");
        // None of the refused creates left a header or a line.
        assertThat(count("SELECT COUNT(*) FROM PURTH") + count("SELECT COUNT(*) FROM PURTG")).isZero();
    }

    @Test
    void stockQuantityFollowsTheUnitConversion() {
        // Switching the order line's unit to BOX refuses the receipt until A001-BOX exists in
        // INVMD.
        jdbc.update("UPDATE PURTD SET TD009 = 'BOX' WHERE TD003 = '0001'");
        assertThat(refusal(RECEIPT)).isEqualTo("A001BOX（品号-单位 不存在于ERP）");
        jdbc.update("INSERT INTO INVMD (MD001, MD002, MD003, MD004) VALUES ('A001', 'BOX', 1, 12)");
        post("/purOrder/createPurOrder", RECEIPT);
        // The stock quantity is the received 10 converted: 10 × 12 / 1 = 120, while TH007 keeps
        // the order unit's 10.
        assertThat(row("SELECT TH007, TH008, TH034 FROM PURTH WHERE TH003 = '0001'"))
                .containsEntry("TH007", num("10")).containsEntry("TH008", "BOX").containsEntry("TH034", num("120"));
    }

    @Test
    void updateIsRefusedForApprovedReceiptsAndUnknownLines() {
        String docNo = post("/purOrder/createPurOrder", RECEIPT).getString("data");
        String update = "{companyId:'DEMO',userName:'DS',docType:'3401',docNo:'" + docNo + "',factoryNo:'01',supplierNo:'S01',"
                + "detailList:[{serialNumber:'0001',warehouse:'01',checkAccCount:30},{serialNumber:'0009',warehouse:'01'}]}";
        assertThat(post("/warehousing/updatePurOrder", update).getString("message"))
                .isEqualTo("进货单-序号：3401-" + docNo + "-0009不存在");
        assertThat(row("SELECT TH007 FROM PURTH WHERE TH003 = '0001'")).containsEntry("TH007", num("10"));
        // Marks the header approved, which blocks any later update.
        jdbc.update("UPDATE PURTG SET TG013 = 'Y'");
        assertThat(post("/purOrder/updatePurOrder", update).getString("message"))
                .isEqualTo("进货单：3401-" + docNo + "不是未审核状态，不可修改");
    }

    private String refusal(String receipt) {
        return post("/purOrder/createPurOrder", receipt).getString("message");
    }

    /**
     * Scale 6 matches the decimals the database returns, and BigDecimal.equals compares scale, so
     * containsEntry needs it.
     */
    static BigDecimal num(String value) {
        return new BigDecimal(value).setScale(6);
    }

    int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
