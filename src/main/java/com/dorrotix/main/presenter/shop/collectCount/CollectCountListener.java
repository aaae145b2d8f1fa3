/*
 * Callback that receives the CollectCountModel returned by the collect count request.
 */
package com.dorrotix.main.presenter.shop.collectCount;

import com.dorrotix.main.model.shop.CollectCountModel;
import com.dorrotix.main.presenter.BaseListener;

public interface CollectCountListener extends BaseListener {
    void getData(CollectCountModel model);
}
