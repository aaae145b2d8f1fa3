/*
 * Contract for fetching gifts, with the query sent to the API as a GiftListVo.
 */
package com.dorrotix.main.presenter.marketing.win.gift.list;

import com.dorrotix.main.model.marketing.win.gift.GiftListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GiftListPresenter extends BasePresenter{

	void giftList(GiftListVo giftListVo);
}
