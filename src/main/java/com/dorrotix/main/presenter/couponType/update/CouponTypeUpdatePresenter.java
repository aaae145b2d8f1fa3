/*
 * Contract for starting an update-coupon-type request from a single map of request parameters.
 */
package com.dorrotix.main.presenter.couponType.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CouponTypeUpdatePresenter extends BasePresenter {

    /**
     * 优惠券类型修改
     */
    void couponTypeUpdate(Map<String,Object> params);
}
