/*
 * Callbacks for the card type update: getData receives the update model, and the other callbacks
 * come from BaseListener.
 */
package com.dorrotix.main.presenter.vip.type.update;

import com.dorrotix.main.model.vip.type.VipCardTypeUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardTypeUpdateListener extends BaseListener{

    void getData(VipCardTypeUpdateModel vipCardTypeUpdateModel);

}
