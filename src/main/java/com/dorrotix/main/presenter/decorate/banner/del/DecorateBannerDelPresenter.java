/*
 * Presenter contract for deleting a banner by its long id.
 */
package com.dorrotix.main.presenter.decorate.banner.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateBannerDelPresenter extends BasePresenter {
	void decorateBannerDel(long id);
}
