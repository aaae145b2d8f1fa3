/*
 * Callback for the card list above the current level; getData receives the model, after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.card.update;

import com.dorrotix.main.model.vip.card.VipCardUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardUpdateListener extends BaseListener{
    void getData(VipCardUpdateModel data);
}
