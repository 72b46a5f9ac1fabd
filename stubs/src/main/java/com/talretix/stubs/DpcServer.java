package com.talretix.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the ERP's approval service (DPC), which cannot run here. POST /PostDPC answers
 * {"FLAG":"TRUE","UserError":""} when the JSON names CompanyID, UserID, TicketID, TicketType and
 * TicketNo, else {"FLAG":"FALSE","UserError":"…"} naming what is missing. It changes no data.
 */
public class DpcServer {

    private static final String[] REQUIRED = {"CompanyID", "UserID", "TicketID", "TicketType", "TicketNo"};

    public static HttpServer start(int port) throws IOException {
        return serve(port, "/PostDPC", DpcServer::answer);
    }

    /** Serves POSTs under the path on 127.0.0.1, answering each JSON body with answer's JSON. */
    static HttpServer serve(int port, String path, UnaryOperator<String> answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = answer.apply(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    /** The JSON object of a request body, or null when it is none. */
    static JSONObject parse(String body) {
        try {
            return JSON.parseObject(body);
        } catch (Exception e) {
            return null;
        }
    }

    static String answer(String body) {
        JSONObject request = parse(body);
        List<String> missing = new ArrayList<>();
        for (String name : REQUIRED) {
            if (request == null || request.getString(name) == null || request.getString(name).trim().isEmpty()) {
                missing.add(name);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("FLAG", missing.isEmpty() ? "TRUE" : "FALSE");
        result.put("UserError", missing.isEmpty() ? "" : "缺少参数: " + String.join(",", missing));
        return result.toJSONString();
    }
}
