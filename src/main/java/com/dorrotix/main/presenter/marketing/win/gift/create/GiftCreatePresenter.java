/*
 * Entry point that starts a create request from a GiftCreateVo object.
 */
package com.dorrotix.main.presenter.marketing.win.gift.create;

import com.dorrotix.main.model.marketing.win.gift.GiftCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GiftCreatePresenter extends BasePresenter{

    void giftCreate(GiftCreateVo vo);

}
