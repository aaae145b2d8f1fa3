/*
 * Receives the fetched gift list model; other callbacks are inherited from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.gift.list;

import com.dorrotix.main.model.marketing.win.gift.GiftListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GiftListListener extends BaseListener {

	void getData(GiftListModel model);
}
