package com.talretix.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the SRM system, which cannot run here. The approval callback forwards the SRM's own
 * documents to it (POST /cus/...): it answers {"code":200} when the JSON names companyId, oddNumber
 * and a reviewCode Y or N, else {"code":500,"msg":"…"}. It keeps no documents and changes no data.
 */
public class SrmServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/cus/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = answer(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    static String answer(String body) {
        JSONObject request;
        try {
            request = JSON.parseObject(body);
        } catch (Exception e) {
            request = null;
        }
        JSONObject result = new JSONObject(true);
        if (request == null || isEmpty(request.getString("companyId")) || isEmpty(request.getString("oddNumber"))
                || !("Y".equals(request.getString("reviewCode")) || "N".equals(request.getString("reviewCode")))) {
            result.put("code", 500);
            result.put("msg", "需要 companyId、oddNumber 与 reviewCode(Y/N)");
        } else {
            result.put("code", 200);
            result.put("msg", "Y".equals(request.getString("reviewCode")) ? "审核成功" : "退回成功");
        }
        return result.toJSONString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
