/*
 * Holds one detail line of a delivery application, carried in SendGoodApply's detailList, with
 * source id and delivered and free quantities.
 */
package com.talretix.yf.entity.edi;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all six fields.
 */
@Data
public class SendGoodApplyBody {

  /** 单别 */
  private String oddType;
  /** 单号 */
  private String oddNumber;
  /** 源文档明细id */
  private String serialNumber;
  /** 送货数量 */
  private Double count;
  /** 赠品数量 */
  private Double giveaway;
  /** 送样标识 */
  private String batchNumber;
}
