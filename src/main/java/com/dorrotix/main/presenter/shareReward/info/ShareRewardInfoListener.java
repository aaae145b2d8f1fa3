/*
 * Receives the ShareRewardInfoModel loaded for a share reward id, delivered on the main thread.
 */
package com.dorrotix.main.presenter.shareReward.info;

import com.dorrotix.main.model.share.ShareRewardInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRewardInfoListener extends BaseListener {
    void getData(ShareRewardInfoModel shareRewardInfoModel);
}
