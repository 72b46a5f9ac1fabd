/*
 * Holds one detail line of a transfer order as a request body, adding these fields to those
 * inherited from UdfReq. Lombok @Data generates getters, setters, equals, hashCode and toString
 * for the fields declared here, and the Swagger annotations describe each field in the generated
 * API documentation.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("转移单单身")
public class TransferOrderBody extends UdfReq {

	/**
	 * In Swagger, required = true is documentation only; nothing in this class checks that the
	 * value is present.
	 */
	@ApiModelProperty(value = "序号(修改必传)", required = true)
	private String tc003;

	@ApiModelProperty(value = "工单单别", required = true)
	private String tc004;

	@ApiModelProperty(value = "工单单号", required = true)
	private String tc005;

	@ApiModelProperty(value = "移出工序", required = true)
	private String tc006;

	@ApiModelProperty(value = "移出工艺", required = true)
	private String tc007;

	@ApiModelProperty(value = "移入工序", required = true)
	private String tc008;

	@ApiModelProperty(value = "移入工艺", required = true)
	private String tc009;

	@ApiModelProperty(value = "类型", required = true)
	private String tc013;

	/**
	 * Quantities and hours are boxed Double, so a value the caller never sets stays null instead
	 * of becoming 0.
	 */
	@ApiModelProperty(value = "验收数量", required = true)
	private Double tc014;

	@ApiModelProperty(value = "报废数量", required = true)
	private Double tc016;

	@ApiModelProperty(value = "验退数量", required = true)
	private Double tc037;

	@ApiModelProperty(value = "破坏数量", required = true)
	private Double tc052;

	@ApiModelProperty(value = "使用人时", required = true)
	private Double tc020;

	@ApiModelProperty(value = "使用机时", required = true)
	private Double tc021;

	/**
	 * The remark and lot number start as empty strings, so they are not null unless a setter
	 * assigns null.
	 */
	@ApiModelProperty(value = "备注", required = true)
	private String tc031 = "";

	@ApiModelProperty(value = "批号(修改必传)", required = true)
	private String tc032 = "";

	/**
	 * Both dates are plain strings; this class does no parsing or format checking.
	 */
	@ApiModelProperty(value = "有效日期", required = true)
	private String tc033;

	@ApiModelProperty(value = "复检日期", required = true)
	private String tc034;

	/**
	 * With hidden = true, these four fields are left out of the Swagger documentation but keep
	 * their accessors.
	 */
	@ApiModelProperty(value = "品号", required = true, hidden = true)
	private String tc047;

	@ApiModelProperty(value = "品名", required = true, hidden = true)
	private String tc048;

	@ApiModelProperty(value = "规格", required = true, hidden = true)
	private String tc049;

	@ApiModelProperty(value = "单位", required = true, hidden = true)
	private String tc050;

	@ApiModelProperty(value = "员工编号", required = true)
	private String tcd01;

	@ApiModelProperty(value = "班组编号", required = true)
	private String tcd02;

	@ApiModelProperty(value = "机器编号", required = true)
	private String tc065;

	/**
	 * The twelve String fields and the twelve Double fields that follow have no Swagger
	 * annotations.
	 */
	private String budf01;

	private String budf02;

	private String budf03;

	private String budf04;

	private String budf05;

	private String budf06;

	private String budf07;

	private String budf08;

	private String budf09;

	private String budf10;

	private String budf11;

	private String budf12;

	private Double budf51;

	private Double budf52;

	private Double budf53;

	private Double budf54;

	private Double budf55;

	private Double budf56;

	private Double budf57;

	private Double budf58;

	private Double budf59;

	private Double budf60;

	private Double budf61;

	private Double budf62;
}
