/*
 * Receives the gift deletion result; start, finish and error callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.marketing.win.gift.del;

import com.dorrotix.main.model.marketing.win.gift.GiftDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GiftDelListener extends BaseListener {

	void getData(GiftDelModel model);
}
