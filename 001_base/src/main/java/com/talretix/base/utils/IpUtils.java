package com.talretix.base.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @Description 获取当前请求的客户端IP
 **/
public class IpUtils {

    /**
     * Must run on a request-bound thread, because currentRequestAttributes throws
     * IllegalStateException otherwise. X-Forwarded-For is tried first, then X-Real-IP, then the
     * socket address, and unknown counts as missing.
     */
    public static String getIpAddr() {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String ip = request.getHeader("X-Forwarded-For");
        if (StringUtils.isEmpty(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("X-Real-IP");
        }
        // With neither header set, the connection's own peer address is returned.
        if (StringUtils.isEmpty(ip) || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        // 多级代理时取第一个
        return ip.split(",")[0].trim();
    }
}
