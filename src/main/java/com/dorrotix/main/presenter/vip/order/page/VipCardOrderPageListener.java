/*
 * Callback contract for the order page request, adding getData for the returned model to
 * BaseListener.
 */
package com.dorrotix.main.presenter.vip.order.page;

import com.dorrotix.main.model.vip.order.VipCardOrderPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardOrderPageListener extends BaseListener {
    void getData(VipCardOrderPageModel model);
}
