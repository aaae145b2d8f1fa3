/*
 * Contract for starting an add-coupon-type request from one map of request parameters.
 */
package com.dorrotix.main.presenter.couponType.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CouponTypeAddPresenter  extends BasePresenter{

    /**
     * 优惠券类型添加
     */
    void couponTypeAdd(Map<String,Object> params);
}
