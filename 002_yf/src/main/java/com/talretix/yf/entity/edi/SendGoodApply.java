package com.talretix.yf.entity.edi;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 送货申请单头
 * </p>
 *
 */
@Data
public class SendGoodApply {

  /** 企业id */
  private String companyId;
  /** erp生产的单号（即系统单号） */
  private String erpNo;
  /** 业务员 */
  private String salesman;
  /** 公司别 */
  private String companyNumber;
  /** 币别 */
  private String currency;
  /** 汇率 */
  private Double exchangeRate;
  /** 日期 */
  private String billDate;
  /** 备注 */
  private String remark;
  /** 工厂编号 */
  private String factoryNumber;
  /** 送货地址 */
  private String deliveryAddress;

  /**
   * Detail lines of this application; null unless set, and part of the generated equals and
   * hashCode.
   */
  private List<SendGoodApplyBody> detailList;
}
