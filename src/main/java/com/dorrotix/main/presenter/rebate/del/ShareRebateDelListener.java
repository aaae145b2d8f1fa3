/*
 * Callback contract for deletion, where getData receives the ShareRebateDelModel parsed from the
 * response.
 */
package com.dorrotix.main.presenter.rebate.del;

import com.dorrotix.main.model.rebate.ShareRebateDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRebateDelListener extends BaseListener{
	void getData(ShareRebateDelModel data);
}
