/*
 * Callback for the prepaid card page request; getData receives the page model, after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.card.page;

import com.dorrotix.main.model.vip.card.VipCardPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardPageListener extends BaseListener{
    void getData(VipCardPageModel data);
}
