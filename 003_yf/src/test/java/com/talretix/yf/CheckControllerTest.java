/*
 * Tests the service's own support endpoints and checks. These cover licence checking through
 * EncryptUtils, the settings check with masked credentials, document numbering driven by CMSMQ
 * rows, the API documentation page, and the controller's request log captured from output. The OOM
 * probe is run in a separate JVM started by testOom with a small heap and its own in-memory
 * database. Its output goes to a log file that waitFor polls, both to know when startup is done
 * and to find the expected error text.
 */
package com.talretix.yf;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.talretix.base.utils.EncryptUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * The service's own checks: the licence refusal, the settings check, document numbering, the OOM probe,
 * the API documentation and the controller log.
 */
@ExtendWith(OutputCaptureExtension.class)
class CheckControllerTest extends ErpTestBase {

    @Test
    void licenceIsRefusedWhenMissingOrUnreadable(@TempDir Path dir) throws Exception {
        // The no-argument form finds no valid licence in the test environment, and an arbitrary
        // text file is rejected.
        assertThat(EncryptUtils.checkFile()).isFalse();
        Path licence = dir.resolve("license.lic");
        Files.writeString(licence, "not a licence");
        assertThat(EncryptUtils.checkFile(licence.toString())).isFalse();
        // a plain date, not encrypted, is no licence either
        Files.writeString(licence, LocalDate.now().plusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE));
        assertThat(EncryptUtils.checkFile(licence.toString())).isFalse();
    }

    @Test
    void checkReturnsTheConfiguredDatabase() {
        // The check reply reports the configured database and address, with username and password
        // masked as six asterisks.
        JSONObject data = get("/check/check").getJSONObject("data");
        assertThat(data.getString("database")).isEqualTo("DEMO");
        assertThat(data.getString("ip")).isEqualTo("127.0.0.1");
        assertThat(data.keySet()).contains("port");
        assertThat(data).containsEntry("username", "******").containsEntry("password", "******");
    }

    @Test
    void testDocNoFollowsTheNumberingModes(CapturedOutput output) {
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Numbering rows for document types 220 to 223 in COPTC, where MQ004 selects modes 1 to 4.
        jdbc.update("INSERT INTO CMSMQ (MQ001,MQ003,MQ004,MQ005,MQ006,MQ007) VALUES "
                + "('220','22','1',1,3,0),('221','22','2',2,0,0),('222','22','3',0,0,0),('223','22','4',0,6,0)");
        // Seeds the numbers already in use: day+004 for 220, 00041 for 222 and 000017 for 223.
        // Type 221 has no row, so its serial starts at 1.
        jdbc.update("INSERT INTO COPTC (TC001,TC002) VALUES ('220',?),('222','00041'),('223','000017')", day + "004");
        // mode 1: yyyyMMdd and the next of today's serials
        assertThat(docNo("220")).isEqualTo(day + "005");
        // mode 2 with MQ005 = 2: yyMM and a serial filling 11 characters
        assertThat(docNo("221")).isEqualTo(day.substring(2, 6) + "0000001");
        // modes 3 and 4: no date, the highest number plus one
        assertThat(docNo("222")).isEqualTo("00042");
        // Leading zeros are kept, so 000017 becomes 000018 at the same width.
        assertThat(docNo("223")).isEqualTo("000018");
        // An unknown table name is refused with an invalid document-type message.
        JSONObject refused = get("/check/testDocNo?a=DEMO&b=220&c=NOTAB");
        assertThat(refused.getString("message")).contains("无效的单别");
        // The controller logs the caller's IP, the returned result and the elapsed time for each
        // request.
        assertThat(output).contains("请求IP为--->127.0.0.1").contains("返回结果: {\"msg\":\"000018\"").contains("耗时");
    }

    /** Runs in a program of its own with a small heap, which is stopped afterwards. */
    @Test
    void testOomEndsInOutOfMemoryError(@TempDir Path dir) throws Exception {
        // The heap is exhausted in a separate JVM, so the test's own program keeps running, and
        // the request ends with status 500.
        assertThat(testOom(dir, "--erp.testOOM=true")).isEqualTo(500);
        waitFor(dir.resolve("app.log"), "java.lang.OutOfMemoryError");
    }

    @Test
    void testOomIsRefusedUnlessSwitchedOn(@TempDir Path dir) throws Exception {
        // With the switch off, the endpoint answers 200 and logs that the OOM test is not enabled,
        // without exhausting memory.
        assertThat(testOom(dir, "--erp.testOOM=false")).isEqualTo(200);
        assertThat(Files.readString(dir.resolve("app.log"))).contains("OOM测试未开启").doesNotContain("OutOfMemoryError");
    }

    /** Calls /check/testOOM in a program of its own and returns the HTTP status; the program is stopped afterwards. */
    private static int testOom(Path dir, String setting) throws Exception {
        // Uses a separate port and an in-memory H2 database named OOM, so the child never touches
        // the test's own server or data.
        int port = freePort();
        Path log = dir.resolve("app.log");
        // Starts SpringApplication on the test classpath with YFApplication as its source and a
        // 160 MB heap. Output and errors go to app.log for waitFor to read.
        Process app = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Xmx160m",
                "-cp", System.getProperty("java.class.path"), "org.springframework.boot.SpringApplication",
                "--spring.main.sources=" + YFApplication.class.getName(), "--server.port=" + port, setting,
                "--spring.datasource.url=jdbc:h2:mem:OOM", "--spring.datasource.driver-class-name=org.h2.Driver")
                .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        try {
            // The request is only sent after the startup line appears, otherwise the connection
            // would be refused.
            waitFor(log, "Started SpringApplication");
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/check/testOOM").openConnection();
            // Allows up to 120 seconds for the reply, since filling the heap can take a while.
            connection.setReadTimeout(120_000);
            return connection.getResponseCode();
        } finally {
            // In finally, so the child program is stopped even when startup or the request fails.
            app.destroyForcibly();
        }
    }

    private static void waitFor(Path log, String text) throws Exception {
        // Polls at most 240 times at 500 ms, about two minutes. The closing assertion then fails
        // with the log content if the text never appeared.
        for (int i = 0; i < 240 && !Files.readString(log).contains(text); i++) {
            Thread.sleep(500);
        }
        assertThat(Files.readString(log)).contains(text);
    }

    @Test
    void docPageListsTheConfiguredControllers() {
        // The documentation page is served, and API group 1.0 lists business endpoints but leaves
        // out /check/testDocNo.
        assertThat(rest.getForObject("/doc.html", String.class)).contains("<html");
        String apiDocs = rest.getForObject("/v2/api-docs?group=1.0", String.class);
        assertThat(apiDocs).contains("/adjustment/generateVarianceAdjustment", "/finance/createAccountingVouchers")
                .doesNotContain("/check/testDocNo");
    }

    /**
     * Parameter a is the company, b the document type and c the table whose numbers are read. The
     * next number is returned under "msg".
     */
    private String docNo(String docType) {
        return get("/check/testDocNo?a=DEMO&b=" + docType + "&c=COPTC").getString("msg");
    }
}
