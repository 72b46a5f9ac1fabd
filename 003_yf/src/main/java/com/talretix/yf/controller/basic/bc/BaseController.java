/*
 * Validation helpers that check required request fields in a fixed order. Each method throws
 * BaseException with a message for the first empty field it finds, so a request missing several
 * fields reports only the earliest one. The GET variants require companyId plus both ends of the
 * update-time range. The POST variants require companyId plus userName. Overloads repeat these
 * checks for BaseReq, BaseQueryReq and BaseCheckReq so callers can pass whichever type they hold.
 */
package com.talretix.yf.controller.basic.bc;

import com.talretix.base.entity.BaseCheckReq;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.entity.BaseReq;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;

public class BaseController {

    /**
     *  请求参数校验
     * @param baseReq
     */
    public void commonCheckGet(BaseReq baseReq){
        if(StringUtils.isEmpty(baseReq.getCompanyId())){
            throw new BaseException("请输入companyId");
        }
        if(StringUtils.isEmpty(baseReq.getUpdateTimeStart())){
            throw new BaseException("请输入起止时间");
        }
        if(StringUtils.isEmpty(baseReq.getUpdateTimeEnd())){
            throw new BaseException("请输入截止时间");
        }
    }

    /**
     * 标准入参，校验companyId
     * @param baseReq
     */
    public void commonCheckCompanyId(BaseQueryReq baseReq){
        if(StringUtils.isEmpty(baseReq.getCompanyId())){
            throw new BaseException("请输入companyId");
        }
    }

    /**
     *  请求参数校验
     * @param baseReq
     */
    public void commonCheckGet(BaseQueryReq baseReq){
        if(StringUtils.isEmpty(baseReq.getCompanyId())){
            throw new BaseException("请输入companyId");
        }
        if(StringUtils.isEmpty(baseReq.getUpdateTimeStart())){
            throw new BaseException("请输入起止时间");
        }
        if(StringUtils.isEmpty(baseReq.getUpdateTimeEnd())){
            throw new BaseException("请输入截止时间");
        }
    }

    /**
     *  请求参数校验
     * @param queryReq
     */
    public void commonCheckPost(BaseReq queryReq){
        if(StringUtils.isEmpty(queryReq.getCompanyId())){
            throw new BaseException("请输入companyId");
        }
        if(StringUtils.isEmpty(queryReq.getUserName())){
            throw new BaseException("请输入用户编号");
        }
    }

    /**
     * 请求入参校验
     * @param queryReq
     */
    public void commonCheckPost(BaseCheckReq queryReq){
        if(StringUtils.isEmpty(queryReq.getCompanyId())){
            throw new BaseException("请输入companyId");
        }
        if(StringUtils.isEmpty(queryReq.getUserName())){
            throw new BaseException("请输入用户编号");
        }
    }


}
