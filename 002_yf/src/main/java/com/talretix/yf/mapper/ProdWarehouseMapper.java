package com.talretix.yf.mapper;

/**
 * @description: 生产仓库
 **/
public interface ProdWarehouseMapper{

}
