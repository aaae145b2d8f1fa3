/*
 * Entry point that views call to submit a share-reward add form as a key-value map.
 */
package com.dorrotix.main.presenter.shareReward.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShareRewardAddPresenter extends BasePresenter {
    void shareRewardAdd(Map<String, Object> form);
}
