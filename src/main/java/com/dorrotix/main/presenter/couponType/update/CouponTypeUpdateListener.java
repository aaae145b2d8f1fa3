/*
 * Callback contract through which an update-coupon-type request hands its parsed model to the
 * view.
 */
package com.dorrotix.main.presenter.couponType.update;

import com.dorrotix.main.model.coupon.CouponTypeUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CouponTypeUpdateListener extends BaseListener {

    void getData(CouponTypeUpdateModel couponTypeUpdateModel);
}
