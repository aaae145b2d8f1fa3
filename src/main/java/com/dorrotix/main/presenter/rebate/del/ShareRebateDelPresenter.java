/*
 * Entry point for deleting a rebate item by its integer id.
 */
package com.dorrotix.main.presenter.rebate.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShareRebateDelPresenter extends BasePresenter {
	void shareRebateDel(Integer id);
}
