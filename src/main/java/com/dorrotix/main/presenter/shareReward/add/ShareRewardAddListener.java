/*
 * Callback contract for the share-reward add request: getData receives the parsed
 * ShareRewardAddModel after a successful response.
 */
package com.dorrotix.main.presenter.shareReward.add;

import com.dorrotix.main.model.share.ShareRewardAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRewardAddListener extends BaseListener {
    void getData(ShareRewardAddModel shareRewardAddModel);
}
