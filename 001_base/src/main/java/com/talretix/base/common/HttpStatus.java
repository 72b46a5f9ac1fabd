package com.talretix.base.common;

/**
 * @Description 返回状态码
 **/
public interface HttpStatus {
    /**
     * 操作成功
     */
    int SUCCESS = 200;
    /**
     * 操作失败
     */
    int BAD_REQUEST = 500;

    /**
     * 操作文件错误
     */
    int BAD_FILE = 500*10;

    /**
     * 未授权
     */
    int UNAUTHORIZED = 401;

    /**
     * 拒绝访问
     */
    int FORBIDDEN = 403;

    /**
     * 请求错误
     */
    int NOT_FOUND = 404;

    /**
     * 请求方法不被允许
     */
    int BAD_METHOD =405;

    /**
     * 服务器内部错误
     */
    int ERROR = 500;
}
