/*
 * Callback for the recommended card list; getData receives the model, after onRequestFinish.
 */
package com.dorrotix.main.presenter.vip.card.present;

import com.dorrotix.main.model.vip.card.VipCardPresentModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardPresentListener extends BaseListener{
    void getData(VipCardPresentModel data);
}
