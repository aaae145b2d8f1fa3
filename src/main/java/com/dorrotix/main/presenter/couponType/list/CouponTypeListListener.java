/*
 * Callback contract through which a coupon-type list request hands its parsed model to the view.
 */
package com.dorrotix.main.presenter.couponType.list;

import com.dorrotix.main.model.coupon.CouponTypeListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CouponTypeListListener extends BaseListener {

    void getData(CouponTypeListModel couponTypeListModel);
}
