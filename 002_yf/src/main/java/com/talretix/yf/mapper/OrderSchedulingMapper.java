/*
 * Reads original orders and shipping notices, each taking an orderSize argument, reads their body
 * rows, and inserts or updates CusId records. Scalar arguments are bound by MyBatis @Param names;
 * getCOPTDBySendApply is the only method that returns a typed entity instead of a raw Map, String
 * or int.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.edi.CusId;
import com.talretix.yf.entity.erp.COPTD;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OrderSchedulingMapper {
    Map selectOrderId();

    List<Map> selectOriginalOrder(@Param("orderId") String orderId, @Param("orderSize") int orderSize);

    int insertExceptionOrder(CusId cusId);

    List<Map> selectOriginalOrderBody(String orderId);

    String selectCOPMG(@Param("cusNo") String cusNo,@Param("matCode") String matCode);

    int updateCusId(CusId cusId);

    List<Map> selectOriginalShippingNotice(@Param("sendOrderId") String sendOrderId,@Param("orderSize") int orderSize);

    List<Map> selectOriginalShippingNoticeBody(@Param("id") String id,@Param("databaseNo") String databaseNo);

    COPTD getCOPTDBySendApply(@Param("companyId") String companyId, @Param("oddType") String oddType, @Param("oddNumber") String oddNumber, @Param("serialNumber") String serialNumber);
}
