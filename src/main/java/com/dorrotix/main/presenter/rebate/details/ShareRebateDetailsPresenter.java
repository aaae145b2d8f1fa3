/*
 * Entry point for loading one rebate item's details by integer id.
 */
package com.dorrotix.main.presenter.rebate.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShareRebateDetailsPresenter extends BasePresenter {
	void shareRebateDetails(Integer id);
}
