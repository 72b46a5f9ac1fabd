/*
 * Drives the approval callback at /dpc/dpcCheck and checks both the JSON reply and the document
 * rows it changes. Each test posts one confirmRes per call: 1 approves, 2 returns the document to
 * unapproved, and 3 hands it to nextUserId. The @BeforeEach seeds one customer order (220-00001),
 * one change order at version 0002, and a user U05 who has rights for COPI06 only. It runs after
 * the base class has emptied every table, so these rows are the only documents present. Replies
 * are read through code, key, msg or message, and which of these carries the refusal depends on
 * where the check fails.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The approval callback from the DPC: agreement approves, return sets the document back to
 * unapproved, anything else hands it to the next reviewer; change orders carry their version.
 */
class DpcCallbackTest extends ErpTestBase {

    @BeforeEach
    void documents() {
        seed("base.sql");
        // The order starts as handled by DS with TC048 'Y'; results 3 and 2 later overwrite
        // exactly these two columns.
        jdbc.update("INSERT INTO COPTC (TC001, TC002, TC040, TC048) VALUES ('220', '00001', 'DS', 'Y')");
        jdbc.update("INSERT INTO COPTE (TE001, TE002, TE003, TE039, TE044) VALUES ('220', '00001', '0002', 'DS', 'Y')");
        jdbc.update("INSERT INTO ADMMF (MF001, MF004, MF005) VALUES ('U05', 'G01', 'N')");
        // This rights row names program COPI06 only, which is why the same user is refused for
        // PURI07 further down.
        jdbc.update("INSERT INTO ADMMG (MG001, MG002, MG006, MG009) VALUES ('U05', 'COPI06', 'NNNYN', 'G01')");
    }

    @Test
    void customerOrderIsApprovedReturnedAndHandedOn() {
        // The key joins the oddType and the number, so 220 and 00001 come back as 220-00001.
        assertThat(callback("COPI06", "00001", "1", "DS")).containsEntry("code", 200).containsEntry("key", "220-00001");
        // a user with the right for this document only
        assertThat(callback("COPI06", "00001", "1", "U05")).containsEntry("code", 200);
        // The user is the one accepted just above; only the type changes, so the refusal comes
        // from the rights check.
        assertThat(callback("PURI07", "00001", "1", "U05").getString("message")).contains("是否有此单据的审核权限");

        // Handing on puts nextUserId into TC040; the helper always sends U09 as nextUserId, and
        // TC048 keeps its 'Y'.
        assertThat(callback("COPI06", "00001", "3", "DS")).containsEntry("code", 200);
        assertThat(row("SELECT TC040, TC048 FROM COPTC")).containsEntry("TC040", "U09").containsEntry("TC048", "Y");
        // Returning clears the handler and sets the flag to 'N', which undoes the state left by
        // the hand-on.
        assertThat(callback("COPI06", "00001", "2", "DS")).containsEntry("code", 200);
        assertThat(row("SELECT TC040, TC048 FROM COPTC")).containsEntry("TC040", "").containsEntry("TC048", "N");
    }

    @Test
    void changeOrderTakesItsVersionFromTheNumber() {
        // A change order number must be the order number, a dash and the version; without the dash
        // the refusal arrives under msg rather than message.
        assertThat(callback("COPI07", "00001", "1", "DS").getString("msg")).isEqualTo("变更单单号格式不对");
        // Only version 0002 is seeded, so version 0003 is not found.
        assertThat(callback("COPI07", "00001-0003", "1", "DS").getString("message")).contains("不存在");
        // already approved: the check refuses it until it is returned
        assertThat(callback("COPI07", "00001-0002", "1", "DS").getString("message")).contains("已审核");
        // The return must come first: it sets TE044 to 'N', and only then does the approval below
        // pass the already-approved check.
        assertThat(callback("COPI07", "00001-0002", "2", "DS")).containsEntry("code", 200);
        assertThat(row("SELECT TE039, TE044 FROM COPTE")).containsEntry("TE039", "").containsEntry("TE044", "N");
        assertThat(callback("COPI07", "00001-0002", "1", "DS")).containsEntry("code", 200).containsEntry("key", "220-00001");
        assertThat(callback("COPI07", "00001-0002", "3", "DS")).containsEntry("code", 200);
        assertThat(row("SELECT TE039 FROM COPTE")).containsEntry("TE039", "U09");
    }

    @Test
    void stockTransactionRunsItsOwnApproval() {
        // inv-doc.sql is seeded on top of base.sql for the stock transaction tables this test
        // reads.
        seed("inv-doc.sql");
        jdbc.update("INSERT INTO INVTA (TA001, TA002, TA006, TA015, TA017) VALUES ('1102', '00007', 'N', 'DS', 'Y')");
        jdbc.update("INSERT INTO INVTB (TB001, TB002, TB003, TB004, TB009, TB012, TB014) VALUES "
                + "('1102', '00007', '0001', 'A001', 5, '01', '********************'), ('1102', '00007', '0002', 'A001', 500, '02', '********************')");
        // the stock check of the approval refuses it
        assertThat(callback("INVI05", "1102", "00007", "1", "DS").getString("message")).contains("库存量(批号量)不足");
        jdbc.update("UPDATE INVTB SET TB009 = 50 WHERE TB003 = '0002'");
        jdbc.update("INSERT INTO INVMC (MC001, MC002, MC007) VALUES ('A001', '02', 60)");
        assertThat(callback("INVI05", "1102", "00007", "1", "DS")).containsEntry("msg", "库存交易单审核成功").containsEntry("key", "1102-00007");
        // Only 00007 exists, so 00008 is refused as not found.
        assertThat(callback("INVI05", "1102", "00008", "1", "DS").getString("message")).contains("不存在");

        assertThat(callback("INVI05", "1102", "00007", "3", "DS")).containsEntry("code", 200);
        assertThat(row("SELECT TA015, TA017 FROM INVTA")).containsEntry("TA015", "U09").containsEntry("TA017", "Y");
        assertThat(callback("INVI05", "1102", "00007", "2", "DS")).containsEntry("code", 200);
        assertThat(row("SELECT TA015, TA017 FROM INVTA")).containsEntry("TA015", "").containsEntry("TA017", "N");
    }

    @Test
    void srmDocumentsAreForwardedToTheSrm() {
        // For these document types the key is the bare number with no oddType prefix, and all
        // three results are accepted.
        assertThat(callback("PURDZD", "DZ001", "1", "DS")).containsEntry("msg", "审核成功").containsEntry("key", "DZ001");
        assertThat(callback("BIJIADAN", "BJ001", "2", "DS")).containsEntry("code", 200);
        assertThat(callback("COPDZD", "DZ002", "3", "DS")).containsEntry("code", 200);
        // the SRM refuses a document without its number
        assertThat(callback("COPDZD", " ", "1", "DS")).containsEntry("msg", "审核失败");
    }

    @Test
    void unknownTypeAndMissingNumberAreRefused() {
        // The unknown type is echoed inside the refusal under msg.
        assertThat(callback("NOPE", "00001", "1", "DS").getString("msg")).contains("此类型NOPE未找到");
        // An empty number is refused before any type-specific handling.
        assertThat(callback("COPI06", "", "1", "DS").getString("message")).isEqualTo("单号不能为空");
    }

    /**
     * Every document in these tests has the oddType 220, except the stock transaction, which uses
     * the five-argument form.
     */
    private JSONObject callback(String type, String number, String result, String user) {
        return callback(type, "220", number, result, user);
    }

    /**
     * Company and database are both DEMO, the same name as the in-memory H2 database; nextUserId
     * is fixed at U09, which the hand-on assertions depend on.
     */
    private JSONObject callback(String type, String docType, String number, String result, String user) {
        Map<String, String> body = new HashMap<>();
        body.put("companyId", "DEMO");
        body.put("database", "DEMO");
        body.put("userId", user);
        body.put("nextUserId", "U09");
        body.put("type", type);
        body.put("oddType", docType);
        body.put("oddNumber", number);
        body.put("confirmRes", result);
        return post("/dpc/dpcCheck", body);
    }
}
