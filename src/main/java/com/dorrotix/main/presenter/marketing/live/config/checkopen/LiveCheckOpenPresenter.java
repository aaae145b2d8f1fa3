/*
 * Starts a check of whether live is open for a given room.
 */
package com.dorrotix.main.presenter.marketing.live.config.checkopen;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 检查直播是否开放
 */
public interface LiveCheckOpenPresenter extends BasePresenter {
    void liveCheckOpen(String id);
}
