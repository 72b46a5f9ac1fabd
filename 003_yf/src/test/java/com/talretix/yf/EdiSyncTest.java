/*
 * Runs the EDI sync jobs through /xhx/testOrder and /xhx/testOrder2, then checks the ERP rows they
 * write. Customer orders become COPTC/COPTD sales orders, and send-goods applications become
 * EPSTA/EPSTB shipping notices. EDI_CUS_ID keeps two kinds of row: TYPE_CODE '0' holds the last id
 * synced, and TYPE_CODE '1' holds one row per failure. The order sync has to run before the
 * shipping sync, because notice lines are matched to order lines by PO number and applications are
 * skipped while orders are unsynced. The on/off switches live in the running application and
 * outlive a single test, so @AfterEach turns both back on.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.talretix.yf.controller.cus.edi.OrderSchedulingService;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.scheduling.config.FixedDelayTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.scheduling.support.ScheduledMethodRunnable;

/**
 * The EDI sync: customer orders become sales orders, send-goods applications become export
 * shipping notices, failures are recorded and the sync goes on; the scheduled tasks and their
 * switches.
 */
@ExtendWith(OutputCaptureExtension.class)
class EdiSyncTest extends ErpTestBase {

    /**
     * The service whose scheduled methods the last test calls directly, bypassing the timer.
     */
    @Autowired
    private OrderSchedulingService scheduling;

    /**
     * Exposes the tasks Spring registered, so the test can read each fixed-delay interval.
     */
    @Autowired
    private ScheduledTaskHolder scheduler;

    /**
     * The test context is reused across test classes, so a switch left off here would silently
     * stop the sync in every later test.
     */
    @AfterEach
    void switchesOn() {
        get("/xhx/setOrder?flag=true");
        get("/xhx/setOrder2?flag=true");
    }

    @Test
    void ordersBecomeSalesOrdersAndFailuresAreRecorded() {
        seed("base.sql");
        seed("edi-orders.sql");
        assertThat(get("/xhx/testOrder?size=10").getIntValue("code")).isEqualTo(200);

        List<Map<String, Object>> heads = jdbc.queryForList("SELECT * FROM COPTC ORDER BY TC002");
        // Sorted by order number, KH-004's order comes first, so heads.get(0) is the taxed order
        // and heads.get(1) is the USD one.
        assertThat(heads).extracting(h -> h.get("TC004")).containsExactly("KH-004", "KH-003");
        // taxed customer, tax included: 226 + 226 = 452 gross, 400 net, 52 tax
        assertThat(heads.get(0)).containsEntry("TC016", "1").containsEntry("TC012", "W2652").containsEntry("TC014", "Net 30");
        // TC029 holds the net 400 and TC030 the tax 52, both derived from the 452 gross.
        assertThat(((Number) heads.get(0).get("TC029")).doubleValue()).isEqualTo(400.0);
        assertThat(((Number) heads.get(0).get("TC030")).doubleValue()).isEqualTo(52.0);
        // KH-003 always untaxed, in its currency at the sales rate
        assertThat(heads.get(1)).containsEntry("TC016", "3").containsEntry("TC008", "USD").containsEntry("TC012", "W2652 DDR");
        // The rate is the sales exchange rate for USD from the seeded currency rows.
        assertThat(((Number) heads.get(1).get("TC009")).doubleValue()).isEqualTo(7.1);
        assertThat(((Number) heads.get(1).get("TC030")).doubleValue()).isZero();

        List<Map<String, Object>> lines = jdbc.queryForList("SELECT * FROM COPTD WHERE TD002 = ? ORDER BY TD003", heads.get(0).get("TC002"));
        assertThat(lines).extracting(l -> l.get("TD004")).containsExactly("A001", "C001");
        // Each line keeps the customer's item code in TD014 and the customer PO number in UDF01.
        assertThat(lines.get(0)).containsEntry("TD014", "C-BOLT").containsEntry("UDF01", "PO-1").containsEntry("UDF06", "1");
        // the line with an unknown customer item is recorded, its order has no lines left and is
        // not created, the ids synced so far move on
        assertThat(jdbc.queryForList("SELECT ORDER_ID FROM EDI_CUS_ID WHERE TYPE_CODE = '1'", String.class)).containsExactly("2-31");
        // The last synced id is 3 even though one of the orders produced nothing, so a failing
        // order does not block later ids.
        assertThat(row("SELECT ORDER_ID FROM EDI_CUS_ID WHERE TYPE_CODE = '0'")).containsEntry("ORDER_ID", "3");

        // a second run finds nothing new
        get("/xhx/testOrder?size=10");
        // The count stays at 2 because the '0' row has moved past every seeded order.
        assertThat(jdbc.queryForObject("SELECT COUNT(0) FROM COPTC", Integer.class)).isEqualTo(2);
    }

    @Test
    void unknownCustomerIsRecordedAndTheNextOrderSynced() {
        seed("base.sql");
        seed("edi-orders.sql");
        // Without customer KH-003, its whole order fails and is recorded as 1-2, while KH-004's
        // order is still written.
        jdbc.update("DELETE FROM COPMA WHERE MA001 = 'KH-003'");
        get("/xhx/testOrder?size=10");
        assertThat(jdbc.queryForList("SELECT ORDER_ID FROM EDI_CUS_ID WHERE TYPE_CODE = '1' ORDER BY ORDER_ID", String.class))
                .containsExactly("1-2", "2-31");
        assertThat(jdbc.queryForList("SELECT TC004 FROM COPTC", String.class)).containsOnly("KH-004");
    }

    @Test
    void sendGoodsApplicationsBecomeExportShippingNotices() {
        seed("base.sql");
        seed("edi-orders.sql");
        get("/xhx/testOrder?size=10");
        // Giving the C001 order line a 0.06 rate makes the two notice lines carry different rates,
        // which the tax totals below depend on.
        jdbc.update("UPDATE COPTD SET TD037 = 0.06 WHERE TD004 = 'C001'");
        // Application 6 refers to PO-9, which no synced order has, so it is the one that fails.
        jdbc.update("INSERT INTO EDI_SEND_GOOD_APPLY (ID, RECEIVER_ADDRESS, CONSIGNMENT_NUMBER) VALUES (5, '319-DT', 'CN-001'), (6, '320-HK', 'CN-002')");
        jdbc.update("INSERT INTO EDI_SEND_GOOD_APPLY_LINE (ID, APPLY_ID, ORDER_NUMBER, MAT_CODE, QTY) VALUES "
                + "(51, 5, 'PO-1', 'C-BOLT', 60), (52, 5, 'PO-1', 'C-NUT', 150), (61, 6, 'PO-9', 'C-BOLT', 5)");
        assertThat(get("/xhx/testOrder2?size=10").getIntValue("code")).isEqualTo(200);

        Map<String, Object> head = row("SELECT * FROM EPSTA");
        // TA042 carries the consignment number of application 5.
        assertThat(head).containsEntry("TA001", "B10").containsEntry("TA004", "KH-004").containsEntry("TA042", "CN-001");
        // tax included, each line at its order line's rate: 60 x 2.26 = 135.6 at 0.13 has 15.6 tax,
        // 150 x 1.13 = 169.5 at 0.06 has 9.59; 305.1 gross is 279.91 net and 25.19 tax
        assertThat(((Number) head.get("TA029")).doubleValue()).isEqualTo(279.91);
        assertThat(((Number) head.get("TA068")).doubleValue()).isEqualTo(25.19);
        // Only application 5 produces lines, and they follow the order of its apply lines.
        List<Map<String, Object>> lines = jdbc.queryForList("SELECT * FROM EPSTB ORDER BY TB003");
        assertThat(lines).extracting(l -> l.get("TB007")).containsExactly("A001", "C001");
        assertThat(lines.get(1)).containsEntry("TB031", "C-NUT").containsEntry("UDF02", "PO-1");
        // the line of an order that is not in the ERP is recorded; its application has no lines left
        assertThat(jdbc.queryForList("SELECT SEND_ORDER_ID FROM EDI_CUS_ID WHERE TYPE_CODE = '1' AND ORDER_ID IS NULL", String.class)).containsExactly("2-6-61");
        // The synced application id still advances to 6, even though 6 produced no notice.
        assertThat(row("SELECT SEND_ORDER_ID FROM EDI_CUS_ID WHERE TYPE_CODE = '0'")).containsEntry("SEND_ORDER_ID", "6");
    }

    @Test
    void shippingNoticesWaitUntilTheOrdersAreSynced(CapturedOutput output) {
        seed("base.sql");
        seed("edi-orders.sql");
        // The orders have not been synced here, so the application cannot find PO-1 and is skipped
        // instead of recorded.
        jdbc.update("INSERT INTO EDI_SEND_GOOD_APPLY (ID, RECEIVER_ADDRESS, CONSIGNMENT_NUMBER) VALUES (5, '319-DT', 'CN-001')");
        get("/xhx/testOrder2?size=10");
        assertThat(output).contains("订单尚未同步完毕，暂时跳过");
        // Skipping writes no notice at all.
        assertThat(jdbc.queryForObject("SELECT COUNT(0) FROM EPSTA", Integer.class)).isZero();
    }

    @Test
    void scheduledTasksFollowTheirSwitches(CapturedOutput output) {
        // Builds a map from scheduled method name to fixed delay in milliseconds, taking only
        // FixedDelayTask entries that wrap a bean method; Collectors.toMap throws if two such
        // methods share a name.
        Map<String, Long> intervals = scheduler.getScheduledTasks().stream()
                .filter(task -> task.getTask() instanceof FixedDelayTask
                        && ((FixedDelayTask) task.getTask()).getRunnable() instanceof ScheduledMethodRunnable)
                .collect(Collectors.toMap(task -> {
                    Method method = ((ScheduledMethodRunnable) ((FixedDelayTask) task.getTask()).getRunnable()).getMethod();
                    return method.getName();
                }, task -> ((FixedDelayTask) task.getTask()).getInterval()));
        // 86,400,000 ms is one day, the value ErpTestBase sets, so the timers do not fire during a
        // test run.
        assertThat(intervals).containsEntry("orderService", 86_400_000L).containsEntry("shippingNoticeService", 86_400_000L);

        seed("base.sql");
        seed("edi-orders.sql");
        // Each setter returns both switch states, and turning one off leaves the other untouched.
        assertThat(get("/xhx/setOrder?flag=false").getJSONObject("data")).containsEntry("order", false).containsEntry("shippingNotice", true);
        assertThat(get("/xhx/setOrder2?flag=false").getJSONObject("data")).containsEntry("shippingNotice", false);
        assertThat(get("/xhx/getInfo").getJSONObject("data")).containsEntry("order", false);
        // Called directly with both switches off, each method logs that it is not enabled and
        // writes nothing.
        scheduling.orderService();
        scheduling.shippingNoticeService();
        assertThat(output).contains("订单定时任务尚未开启").contains("出货通知单定时任务尚未开启");
        assertThat(jdbc.queryForObject("SELECT COUNT(0) FROM COPTC", Integer.class)).isZero();

        get("/xhx/setOrder?flag=true");
        // With only the order switch back on, the same call writes the two seeded orders.
        scheduling.orderService();
        assertThat(jdbc.queryForObject("SELECT COUNT(0) FROM COPTC", Integer.class)).isEqualTo(2);
    }
}
