/*
 * Contract for requesting deletion of a gift by its id.
 */
package com.dorrotix.main.presenter.marketing.win.gift.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface GiftDelPresenter extends BasePresenter{

	void giftDel(Integer id);
}
