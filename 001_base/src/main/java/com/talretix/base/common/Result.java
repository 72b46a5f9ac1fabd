/*
 * Typed query response; the one-argument constructor fills the success code and query-success
 * message, and count stays null unless a paged caller sets it.
 */
package com.talretix.base.common;

import lombok.Data;

/**
 * @Description 查询结果：code 状态码，msg 返回内容，data 数据
 **/
@Data
public class Result<T> {

    private Integer code;

    private String msg;

    private T data;

    /**
     * 总条数（分页查询）
     */
    private Integer count;

    public Result(T data) {
        this(HttpStatus.SUCCESS, "查询成功", data);
    }

    public Result(Integer code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
