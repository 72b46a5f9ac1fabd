package com.talretix.yf.entity;

import com.talretix.base.entity.BaseQueryReq;

import lombok.Data;

/**
 * 查询接口继承base
 */
@Data
public class BaseQuery extends BaseQueryReq {
}
