/*
 * Contract for starting a bannerPic request from a map of request parameters.
 */
package com.dorrotix.main.presenter.other.banner;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface BannerPicPresenter  extends BasePresenter{
    void bannerPic(Map<String, Object> reqMap);
}
