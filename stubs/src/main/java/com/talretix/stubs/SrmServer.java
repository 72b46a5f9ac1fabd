package com.talretix.stubs;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/**
 * Stand-in for the SRM system, which cannot run here. The approval callback forwards the SRM's own
 * documents to it (POST /cus/...): it answers {"code":200} when the JSON names companyId, oddNumber
 * and a reviewCode Y or N, else {"code":500,"msg":"…"}. It keeps no documents and changes no data.
 */
public class SrmServer {

    public static HttpServer start(int port) throws IOException {
        return DpcServer.serve(port, "/cus/", SrmServer::answer);
    }

    static String answer(String body) {
        JSONObject request = DpcServer.parse(body);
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
