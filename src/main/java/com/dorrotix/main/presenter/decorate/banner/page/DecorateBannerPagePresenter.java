/*
 * Presenter contract for a paged banner query, driven entirely by the entries of the map.
 */
package com.dorrotix.main.presenter.decorate.banner.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DecorateBannerPagePresenter extends BasePresenter {
	void decorateBannerPage(Map<String, Object> map);
}
