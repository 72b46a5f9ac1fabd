/*
 * Request body for an accounting voucher header together with its detail lines. Lombok generates
 * the accessors, equals and hashCode. The Bean Validation annotations reject a request that is
 * missing a required field, and @Valid on the list carries those checks into each detail line.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("会计凭证")
public class AccountingVouchers extends BaseReq {
    @ApiModelProperty(value = "单别", required = true)
    @NotEmpty(message = "单别不能为空")
    private String ta001;

    @ApiModelProperty(value = "单号")
    private String ta002;

    /**
     * The date is kept as a String and only checked for being non-empty, so its format is not
     * validated here.
     */
    @ApiModelProperty(value = "日期")
    @NotEmpty(message = "日期不能为空")
    private String ta003;

    @ApiModelProperty(value = "本币借方总金额")
    @NotNull(message = "本币借方总金额不能为空")
    private Double ta007;

    @ApiModelProperty(value = "本币贷方总金额")
    @NotNull(message = "本币贷方总金额不能为空")
    private Double ta008;

    @ApiModelProperty(value = "备注")
    private String ta009;

    @ApiModelProperty(value = "复制分类")
    private String ta013;

    @ApiModelProperty(value = "现金流量对象")
    @NotEmpty(message = "现金流量对象不能为空")
    private String ta018;

    @ApiModelProperty(value = "过账日期")
    private String ta019;

    @ApiModelProperty(value = "出纳日期")
    private String ta022;

    @ApiModelProperty(value = "出纳")
    private String ta023;

    @ApiModelProperty(value = "结转码")
    @NotEmpty(message = "结转码不能为空")
    private String ta032;

    /**
     * A null or empty list fails, and each element is then checked against the constraints on
     * AccountingVouchersBody.
     */
    @NotEmpty(message = "详情不能为空")
    @Valid
    private List<AccountingVouchersBody> detailList;
}
