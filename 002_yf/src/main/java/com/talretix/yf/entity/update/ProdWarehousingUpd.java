/*
 * Carries the header of a production warehousing request together with its detail lines. Lombok
 * generates the accessors, and the header strings default to empty, so unset ones are never null.
 */
package com.talretix.yf.entity.update;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 生产入库请求参数
 */
@ApiModel("生产入库")
@Data
public class ProdWarehousingUpd extends BaseReq {


	/** 单别 */
	@ApiModelProperty(value = "单别", example = "5809", required = true)
	private String tf001 = "";

	/** 单号 */
	@ApiModelProperty(value = "单号", example = "5809", required = true)
	private String tf002 = "";

	/** 入库日期 */
	@ApiModelProperty(value = "入库日期", example = "20240101", required = true)
	private String tf003 = "";

	/** 工厂编号 */
	@ApiModelProperty(value = "工厂编号", example = "01", required = true)
	private String tf004 = "";

	/** 备注 */
	@ApiModelProperty(value = "备注", example = "")
	private String tf005 = "";

	/** 工作中心 */
	@ApiModelProperty(value = "工作中心", example = "006", required = true)
	private String tf011 = "";

	/** 单据日期 */
	@ApiModelProperty(value = "单据日期", example = "20230509")
	private String tf012 = "";

	/** 部门编号 */
	@ApiModelProperty(value = "部门编号", example = "")
	private String tf016 = "";

	/**
	 * Unlike the header strings, this list has no initializer, so a request without detail lines
	 * gives null here rather than an empty list.
	 */
	@ApiModelProperty("生产入库单身")
	private List<ProdWarehousingBodyUpd> detailList;

}
