/*
 * Lists WarehouseReceipt records through a receipt filter and updates one SFCTA entity, returning
 * the changed-row count.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.WarehouseReceipt;
import com.talretix.yf.entity.erp.SFCTA;

import java.util.List;

public interface WorkOrderProcessMapper {

    List<WarehouseReceipt> queryWarehouseReceipt(WarehouseReceipt warehouseReceipt);

    int updateSFCTA(SFCTA moctf);
}
