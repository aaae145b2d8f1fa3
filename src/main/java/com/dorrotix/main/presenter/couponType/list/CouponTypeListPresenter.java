/*
 * Contract for starting a coupon-type list request from two maps: request parameters and a
 * separate condition map.
 */
package com.dorrotix.main.presenter.couponType.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CouponTypeListPresenter extends BasePresenter {

    /**
     * 优惠券类型列表
     */
    void couponTypeList(Map<String,Object> params,Map<String,Object> cond);
}
