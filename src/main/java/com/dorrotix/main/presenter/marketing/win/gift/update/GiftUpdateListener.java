/*
 * Receives the gift update response; lifecycle and error callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.gift.update;

import com.dorrotix.main.model.marketing.win.gift.GiftUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GiftUpdateListener extends BaseListener {

	void getData(GiftUpdateModel model);
}
