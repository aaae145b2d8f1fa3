/*
 * Callback contract through which an add-coupon-type request hands its parsed model to the view.
 */
package com.dorrotix.main.presenter.couponType.add;

import com.dorrotix.main.model.coupon.CouponTypeAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CouponTypeAddListener extends BaseListener {

    void getData(CouponTypeAddModel couponTypeAddModel);
}
