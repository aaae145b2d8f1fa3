/*
 * Callback target for BannerPicImple, which receives the loaded BannerPicModel through getData on
 * the main thread.
 */
package com.dorrotix.main.presenter.other.banner;

import com.dorrotix.main.model.other.BannerPicModel;
import com.dorrotix.main.presenter.BaseListener;

public interface BannerPicListener extends BaseListener {
    void getData(BannerPicModel bannerPicModel);
}
