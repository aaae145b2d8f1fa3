/*
 * Callback contract for the details request, where getData receives the parsed
 * ShareRebateDetailsModel.
 */
package com.dorrotix.main.presenter.rebate.details;

import com.dorrotix.main.model.rebate.ShareRebateDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRebateDetailsListener extends BaseListener{
	void getData(ShareRebateDetailsModel data);
}
