package com.talretix.yf.mapper;

/**
 * @description: 调配专区
 **/
public interface ProductMixMapper{

}
