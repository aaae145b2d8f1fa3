/*
 * Listener whose getData receives the DecorateBannerPageModel for one requested page.
 */
package com.dorrotix.main.presenter.decorate.banner.page;

import com.dorrotix.main.model.decorate.DecorateBannerPageModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Function: 分页查询banner
 */
public interface DecorateBannerPageListener extends BaseListener {
	void getData(DecorateBannerPageModel base); 
}
