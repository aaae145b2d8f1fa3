/*
 * Callback contract for the share-reward update request; getData gets the ShareRewardUpdateModel
 * returned by the server.
 */
package com.dorrotix.main.presenter.shareReward.update;

import com.dorrotix.main.model.share.ShareRewardUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareRewardUpdateListener extends BaseListener {
    void getData(ShareRewardUpdateModel shareRewardUpdateModel);
}
