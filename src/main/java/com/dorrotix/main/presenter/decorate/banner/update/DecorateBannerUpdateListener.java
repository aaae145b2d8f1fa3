/*
 * Callback that receives the DecorateBannerUpdateModel from the banner-update request.
 */
package com.dorrotix.main.presenter.decorate.banner.update;

import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateBannerUpdateListener extends BaseListener {
	void getData(DecorateBannerUpdateModel base); 
}
