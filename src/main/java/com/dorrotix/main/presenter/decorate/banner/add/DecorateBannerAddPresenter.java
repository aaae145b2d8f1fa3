/*
 * Presenter contract for adding a banner; it takes the same value object type used for banner
 * updates.
 */
package com.dorrotix.main.presenter.decorate.banner.add;

import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateBannerAddPresenter extends BasePresenter {
	void decorateBannerAdd(DecorateBannerUpdateVo vo);
	
}
