/*
 * Callback that receives the DecorateBannerDelModel from the banner-delete request.
 */
package com.dorrotix.main.presenter.decorate.banner.del;

import com.dorrotix.main.model.decorate.DecorateBannerDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateBannerDelListener extends BaseListener {
	void getData(DecorateBannerDelModel base); 
}
