package com.talretix.yf.entity.edi;

import lombok.Data;

@Data
public class OrderBody {
  /** 源文档明细id */
  private String serialNumber;
  /** 产品编号 */
  private String goodNumber;
  /** 单位 */
  private String unit;
  /** 采购数量 */
  private Double count;
  /** 未税单价 */
  private Double unitPrice;
  /** 纳期 */
  private String deliveryDateBody;
  /** 赠品数量 */
  private Double gift;
  /** 销售订单号 */
  private String remarkBody;
  /** 税率 */
  private Double taxRate;
  /** 客户备用编号 */
  private String cusGoodsNo;;
  /** 自定义字段01 */
  private String udf01;
  /** 自定义字段02 */
  private String udf02;
  /** 自定义字段03 */
  private String udf03;
  /** 自定义字段04 */
  private String udf04;
  /** 自定义字段05 */
  private String udf05;
  /** 自定义字段06 */
  private String udf06;
  /** 自定义字段07 */
  private String udf07;
  /** 自定义字段08 */
  private String udf08;
  /** 自定义字段09 */
  private String udf09;
  /** 自定义字段10 */
  private String udf10;
  /** 自定义字段11 */
  private String udf11;
  /** 自定义字段12 */
  private String udf12;
}
