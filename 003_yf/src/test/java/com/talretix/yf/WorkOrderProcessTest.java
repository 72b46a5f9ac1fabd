/*
 * Drives production, transfer and B work order documents through /workOrderProcess and checks the
 * SFCTB/SFCTC, SFCTD/SFCTE and SFCTA rows they leave. Each test seeds base.sql and
 * wop-process.sql. Document numbers are DAY plus a three-digit count for that day, so a test's
 * second document of a type ends in 002. The check tests alter PRODUCTION, B_WORK_ORDER and
 * transfer with String.replace, so the replaced fragments must keep their exact text.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Production orders and transfer orders (SFCTB/SFCTC on the routing SFCTA) and B work orders (SFCTD/SFCTE). */
class WorkOrderProcessTest extends ErpTestBase {

    /**
     * Today's date as yyyyMMdd, the prefix of each new document number; the receipt test imports
     * it.
     */
    static final String DAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    /**
     * Moves out of warehouse 01 (kind 3) into work center W01 (kind 1): WO001 10 and WO002 4 plus
     * tc016 1, both into step 0010.
     */
    private static final String PRODUCTION = "{companyId:'DEMO',userName:'DS',tb001:'TC1',tb004:'3',tb005:'01',tb007:'1',"
            + "tb008:'W01',tb010:'01',detailList:[{tc004:'5101',tc005:'WO001',tc008:'0010',tc014:10},"
            + "{tc004:'5101',tc005:'WO002',tc008:'0010',tc014:4,tc016:1}]}";

    /**
     * Type BG1 at W01: the first line has te004 L1 and product P001, the second carries te012 1
     * and te013 5.
     */
    private static final String B_WORK_ORDER = "{companyId:'DEMO',userName:'DS',td001:'BG1',td004:'W01',td006:'note',detailList:["
            + "{te004:'L1',te006:'5101',te007:'WO001',te008:'0010',te010:'1',te011:10,te017:'P001'},"
            + "{te006:'5101',te007:'WO002',te008:'0010',te010:'1',te011:5,te012:1,te013:5}]}";

    @BeforeEach
    void seedRows() {
        // Runs before every test, applying base.sql before wop-process.sql.
        seed("base.sql");
        seed("wop-process.sql");
    }

    private JSONObject send(String path, String body) {
        return post("/workOrderProcess/" + path, body);
    }

    /**
     * From step 0010 at W01 into step 0020 at W02, with a variable first quantity and tcd01 L1 on
     * that line; createBg Y also makes create-and-approve write a B work order.
     */
    private static String transfer(double first, String createBg) {
        return "{companyId:'DEMO',userName:'DS',tb001:'ZY1',tb004:'1',tb005:'W01',tb007:'1',tb008:'W02',tb010:'01',"
                + "createBg:'" + createBg + "',detailList:[{tc004:'5101',tc005:'WO001',tc006:'0010',tc008:'0020',tc014:" + first
                + ",tcd01:'L1'},{tc004:'5101',tc005:'WO002',tc006:'0010',tc008:'0020',tc014:5}]}";
    }

    /**
     * The cast holds because COUNT(*) comes back as a Long.
     */
    private long count(String table) {
        return (Long) row("SELECT COUNT(*) N FROM " + table).get("N");
    }

    @Test
    void productionOrderIsCreatedThenApproved() {
        assertThat(send("createProductionOrder", PRODUCTION).getString("data")).isEqualTo(DAY + "001");
        assertThat(row("SELECT TB006, TB009, TB013 FROM SFCTB")).containsValues("Stock", "Cutting", "N");
        // routing step 0010 at W01 gives the process, price and the work order's batch and unit
        assertThat(jdbc.queryForList("SELECT TC009 || TC010 || TC013 || TC032 || CAST(TC018 AS INT) || CAST(TC036 AS INT)"
                + " FROM SFCTC ORDER BY TC003", String.class)).containsExactly("CUTSET6LOT12510", "CUTSET6LOT2105");

        assertThat(send("approveProductionOrder", "{companyId:'DEMO',userName:'DS',tb001:'TC1',tb002:'" + DAY + "001'}")
                .getString("msg")).isEqualTo("工艺投产单审核成功");
        // The day's second production order is numbered 002.
        assertThat(send("createAndApproveProductionOrder", PRODUCTION).getString("key")).isEqualTo("TC1-" + DAY + "002");
    }

    @Test
    void productionOrderChecksPlacesRoutingAndMaterial() {
        // Move-out kind 1 is refused, and with W02 as the target WO001 has no matching routing
        // step.
        assertThat(send("createProductionOrder", PRODUCTION.replace("tb004:'3'", "tb004:'1'")).getString("message"))
                .isEqualTo("移出类别只能为仓库");
        assertThat(send("createProductionOrder", PRODUCTION.replace("tb008:'W01'", "tb008:'W02'")).getString("message"))
                .isEqualTo("工单工艺：5101-WO001对应的移出地(W02)不存在");
        // Unapproving WO002 is refused, then every work order is set back to Y so the material
        // check can be reached.
        jdbc.update("UPDATE MOCTA SET TA013 = 'N' WHERE TA002 = 'WO002'");
        assertThat(send("createProductionOrder", PRODUCTION).getString("message")).isEqualTo("工单：5101-WO002不是已审核状态");
        jdbc.update("UPDATE MOCTA SET TA013 = 'Y'");
        // 2 of 100 bolts issued for 50 frames cover 1 frame, not 4: approval refuses and the order is removed
        jdbc.update("UPDATE MOCTB SET TB005 = 2 WHERE TB002 = 'WO002'");
        assertThat(send("createAndApproveProductionOrder", PRODUCTION).getString("msg"))
                .isEqualTo("工单领料不足[工单/产品品号/材料品号/品名]:[5101-WO002/P001/A001/Bolt]");
        // Both tables being empty shows the refused create-and-approve removed head and lines.
        assertThat(count("SFCTB") + count("SFCTC")).isZero();
        // An empty userName is refused before anything else is read.
        assertThat(send("createProductionOrder", "{companyId:'DEMO',userName:''}").getString("message")).isEqualTo("请输入用户编号");
    }

    @Test
    void transferOrderIsCreatedAndApprovedWithItsBWorkOrder() {
        assertThat(send("createTransferOrder", transfer(10, "N")).getString("data")).isEqualTo(DAY + "001");
        assertThat(row("SELECT TB023, TB024 FROM SFCTB")).containsValues("Li", "Wang");
        // Every line records CUT as the process it leaves and WELD as the one it enters.
        assertThat(jdbc.queryForList("SELECT TC007 || TC009 || TC013 FROM SFCTC", String.class)).containsOnly("CUTWELD1");
        // each line adds its quantity to the move-out step
        assertThat(jdbc.queryForList("SELECT CAST(TA017 AS INT) FROM SFCTA WHERE TA003 = '0010' ORDER BY TA002", Integer.class))
                .containsExactly(10, 5);
        assertThat(send("approveTransferOrder", "{companyId:'DEMO',tb001:'ZY1',tb002:'" + DAY + "001'}").getString("msg"))
                .isEqualTo("工艺转移单审核成功");

        // With createBg Y a B work order is written too; being the day's first it is BG1 DAY+001
        // at W01, and its line copies L1, step 0010, CUT, 10 and P001.
        assertThat(send("createAndApproveTransferOrder", transfer(10, "Y")).getString("key")).isEqualTo("ZY1-" + DAY + "002");
        assertThat(row("SELECT TD001, TD002, TD004 FROM SFCTD")).containsValues("BG1", DAY + "001", "W01");
        assertThat(jdbc.queryForList("SELECT TE004 || TE008 || TE009 || CAST(TE011 AS INT) || TE017 || TE020 FROM SFCTE"
                + " WHERE TE004 IS NOT NULL", String.class)).containsExactly("L10010CUT10P001SET");
    }

    @Test
    void transferOrderChecksStepsAndOverTransfer() {
        // Moving into the same step 0010 is refused, and so is a warehouse as the move-out place.
        assertThat(send("createTransferOrder", transfer(10, "N").replace("tc008:'0020'", "tc008:'0010'"))
                .getString("message")).isEqualTo("移入工序不对");
        assertThat(send("createTransferOrder", transfer(10, "N").replace("tb004:'1'", "tb004:'3'")).getString("message"))
                .isEqualTo("移出类别暂不支持仓库");
        // 95 + 10 already moved out of step 0010 exceed its input of 100
        jdbc.update("UPDATE SFCTA SET TA017 = 10 WHERE TA002 = 'WO001' AND TA003 = '0010'");
        // 90 is step 0010's input of 100 less the 10 already moved out; nothing is kept after the
        // refusal.
        assertThat(send("createAndApproveTransferOrder", transfer(95, "N")).getString("msg"))
                .isEqualTo("工单超转[工单/产品品号/数量]:[5101-WO001/P001/90.000000]");
        assertThat(count("SFCTB")).isZero();
    }

    @Test
    void bWorkOrderIsCreatedThenApproved() {
        // Created unapproved, with TD005 N and its lines numbered 0001 and 0002 in request order.
        assertThat(send("createBWorkOrder", B_WORK_ORDER).getString("data")).isEqualTo(DAY + "001");
        assertThat(row("SELECT TD004, TD005, TD006 FROM SFCTD")).containsValues("W01", "N", "note");
        assertThat(jdbc.queryForList("SELECT TE003 || TE007 || CAST(TE011 AS INT) || TE014 FROM SFCTE ORDER BY TE003",
                String.class)).containsExactly("0001WO00110N", "0002WO0025N");
        assertThat(send("approveBWorkOrder", "{companyId:'DEMO',userName:'DS',td001:'BG1',td002:'" + DAY + "001'}")
                .getString("msg")).isEqualTo("报工单审核成功");
        // The day's second B work order is numbered 002.
        assertThat(send("createAndApproveBWorkOrder", B_WORK_ORDER).getString("key")).isEqualTo("BG1-" + DAY + "002");
    }

    @Test
    void bWorkOrderChecksTypeUserAndState() {
        // RK1 is not a combination type.
        assertThat(send("createBWorkOrder", B_WORK_ORDER.replace("BG1", "RK1")).getString("message")).isEqualTo("该单别不是组合单别。");
        send("createBWorkOrder", B_WORK_ORDER);
        String approve = "{companyId:'DEMO',userName:'NOBODY',td001:'BG1',td002:'" + DAY + "001'}";
        // A user without rights cannot approve.
        assertThat(send("approveBWorkOrder", approve).getString("message")).isEqualTo("账号:NOBODY未分配权限或不存在");
        // Marking the head approved makes approval by DS refuse.
        jdbc.update("UPDATE SFCTD SET TD005 = 'Y'");
        assertThat(send("approveBWorkOrder", approve.replace("NOBODY", "DS")).getString("message"))
                .isEqualTo("报工单：BG1-" + DAY + "001不是未审核状态，不可修改");
    }
}
