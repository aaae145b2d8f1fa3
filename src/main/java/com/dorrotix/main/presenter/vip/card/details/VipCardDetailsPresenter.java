/*
 * Contract for requesting one vip card's details by its id string.
 */
package com.dorrotix.main.presenter.vip.card.details;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * @describe 会员卡片详情 VipCardDetailsPresenter
 */

public interface VipCardDetailsPresenter extends BasePresenter {

    void vipCardDetails(String id);
}
