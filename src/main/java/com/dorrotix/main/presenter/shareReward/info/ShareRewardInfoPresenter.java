/*
 * Entry point for loading one share reward's details by its string id.
 */
package com.dorrotix.main.presenter.shareReward.info;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShareRewardInfoPresenter extends BasePresenter {
    void shareRewardInfo(String shareRewardId );
}
