/*
 * Callback that receives the ShareDataModel returned by the share data request.
 */
package com.dorrotix.main.presenter.shop.data.share;

import com.dorrotix.main.model.data.ShareDataModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ShareDataListener extends BaseListener {
    void getData(ShareDataModel model);
}
