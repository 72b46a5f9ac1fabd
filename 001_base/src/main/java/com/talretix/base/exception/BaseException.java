/*
 * Unchecked, so services throw it without declaring it; only the message is kept.
 */
package com.talretix.base.exception;

/**
 * @Description 业务异常，消息返回给调用方
 **/
public class BaseException extends RuntimeException {

    public BaseException(String message) {
        super(message);
    }
}
