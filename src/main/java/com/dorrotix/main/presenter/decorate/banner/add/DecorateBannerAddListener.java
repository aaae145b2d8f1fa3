/*
 * Callback receiving the DecorateBannerAddModel parsed from the banner-add response.
 */
package com.dorrotix.main.presenter.decorate.banner.add;

import com.dorrotix.main.model.decorate.DecorateBannerAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateBannerAddListener extends BaseListener {
	void getData(DecorateBannerAddModel base); 
}
