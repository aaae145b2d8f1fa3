/*
 * Entry point for sending a share-reward update as a key-value form map.
 */
package com.dorrotix.main.presenter.shareReward.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShareRewardUpdatePresenter extends BasePresenter {
    void shareRewardUpdate(Map<String, Object> form);
}
