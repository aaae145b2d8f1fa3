/*
 * Callback contract for adding a card type; getData receives the reply model.
 */
package com.dorrotix.main.presenter.vip.type.add;

import com.dorrotix.main.model.vip.type.VipCardTypeAddModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardTypeAddListener extends BaseListener {
    void getData(VipCardTypeAddModel model);
}
