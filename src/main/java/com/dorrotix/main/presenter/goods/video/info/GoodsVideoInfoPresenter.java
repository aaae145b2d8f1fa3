/*
 * Entry point a screen calls to load information for a video id.
 */
package com.dorrotix.main.presenter.goods.video.info;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 指定视频的信息获取
 */
public interface GoodsVideoInfoPresenter extends BasePresenter {
    void goodsVideoInfo(String videoId);
}
