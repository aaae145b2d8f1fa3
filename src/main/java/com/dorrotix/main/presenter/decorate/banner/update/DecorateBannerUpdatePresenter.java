/*
 * Presenter contract for updating a banner, taking the same value object type as banner add.
 */
package com.dorrotix.main.presenter.decorate.banner.update;

import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateBannerUpdatePresenter extends BasePresenter {
	void decorateBannerUpdate(DecorateBannerUpdateVo vo);
}
