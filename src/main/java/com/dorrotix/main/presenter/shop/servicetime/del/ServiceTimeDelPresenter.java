/*
 * Contract for deleting one service time by its id.
 */
package com.dorrotix.main.presenter.shop.servicetime.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface ServiceTimeDelPresenter extends BasePresenter  {
	void serviceTimeDel(Long id);
}
