/*
 * Callbacks for the vip card details request; getData receives the details model on the main
 * thread.
 */
package com.dorrotix.main.presenter.vip.card.details;

import com.dorrotix.main.model.vip.card.VipCardDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @describe 会员卡片详情  VipCardDetailsListener
 */

public interface VipCardDetailsListener extends BaseListener {
    void getData(VipCardDetailsModel response);

}
