/*
 * Contract for updating a gift, sending its fields as a GiftCreateVo.
 */
package com.dorrotix.main.presenter.marketing.win.gift.update;

import com.dorrotix.main.model.marketing.win.gift.GiftCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GiftUpdatePresenter extends BasePresenter{

	void giftUpdate(GiftCreateVo giftCreateVo);
}
