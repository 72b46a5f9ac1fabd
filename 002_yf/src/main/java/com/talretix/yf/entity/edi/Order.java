package com.talretix.yf.entity.edi;

import java.util.List;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, detailList included.
 */
@Data
public class Order {

    private String companyId; //--客户ID
    private String billDate; //--日期
    private String companyNumber; //--公司营运号码
    private String department; //--部门
    private String salesman; //--业务员
    private String factoryNumber; //--工厂编号
    private String currency; //--币种
    /**
     * Boxed Double, so an unset rate stays null rather than zero.
     */
    private Double exchangeRate; //--汇率
    private String deliveryAddress; //--送货地址
    private String cusOddNumber; //--客户单号
    private String remarkHead; //--备注
    private String tax; //--税率
    private String project; //--项目
    private String deliveryDateHead; //--运送日期
    private String database; //--erp的账套号
    private String erpNo;
    private List<OrderBody> detailList; //--对应body

}
