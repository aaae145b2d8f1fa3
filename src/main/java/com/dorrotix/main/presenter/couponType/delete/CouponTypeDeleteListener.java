/*
 * Callback contract through which a delete-coupon-type request hands its parsed model to the view.
 */
package com.dorrotix.main.presenter.couponType.delete;

import com.dorrotix.main.model.coupon.CouponTypeDeleteModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CouponTypeDeleteListener extends BaseListener {

    void getData(CouponTypeDeleteModel couponTypeDeleteModel);
}
