/*
 * Logs each call to a method in any controller package under com.talretix. The around advice logs
 * the client IP, runs the method, and then logs its result as JSON and the time taken. The
 * after-throwing advice logs the method name and stack frames when the method throws. An exception
 * from proceed() leaves doAround before the result and timing lines, so a failing call produces
 * only the after-throwing log.
 */
package com.talretix.base.aop;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.spring.PropertyPreFilters;
import com.talretix.base.utils.IpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description aop日志打印
 **/
@Aspect
@Component
public class CommonLogAop {

    private static final Logger log = LoggerFactory.getLogger(CommonLogAop.class);

    /** 切入点:controller下所有类所有方法 */
    @Pointcut("execution(* com.talretix.*.controller..*.*(..))")
    public void pointCut() {
    }


    @AfterThrowing(pointcut = "pointCut()",throwing = "throwable")
    public void logExceptionInfo(JoinPoint joinPoint, Throwable throwable) {
        // Only the simple method name is logged, so same-named methods in different controllers
        // look alike in the log.
        String methodName = joinPoint.getSignature().getName();
        StringBuilder sb = new StringBuilder();
        //遍历异常堆栈信息。每个元素表示堆栈帧中的一个执行点
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            // Only the stack frames are written, one tab-indented frame per line; the exception's
            // message and cause are not logged.
            sb.append("\t").append(stackTraceElement).append("\n");
        }
        log.error("Method [{}] threw an exception:\n{}", methodName, sb.toString());
    }

    /**
     * 环绕增强，相当于MethodInterceptor
     */
    @Around("pointCut()")
    public Object doAround(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        long startTime = System.currentTimeMillis();
        // A failure while reading the IP is swallowed, so the IP lookup can never stop the
        // request.
        try {
            String ip = IpUtils.getIpAddr();
            log.info("请求IP为--->" + ip);
        } catch (Exception e) {

        }
        Object result = proceedingJoinPoint.proceed();
        // 排除字段
        String[] excludes = {};
        PropertyPreFilters filters = new PropertyPreFilters();
        // The excludes array is empty, so nothing is filtered; property names added to it are
        // dropped from the logged JSON.
        PropertyPreFilters.MySimplePropertyPreFilter excludefilter = filters.addFilter();
        excludefilter.addExcludes(excludes);
        log.info("返回结果: {}", JSONObject.toJSONString(result, excludefilter, new SerializerFeature[0]));
        log.info("------------- 结束 耗时：{} ms -------------", (System.currentTimeMillis() - startTime));
        return result;
    }
}
