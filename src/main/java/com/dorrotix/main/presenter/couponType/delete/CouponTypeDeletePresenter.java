/*
 * Contract for starting a delete-coupon-type request from a single map of request parameters.
 */
package com.dorrotix.main.presenter.couponType.delete;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CouponTypeDeletePresenter extends BasePresenter {

    /**
     * 删除优惠券类型
     */
    void couponTypeDelete(Map<String,Object> params);
}
