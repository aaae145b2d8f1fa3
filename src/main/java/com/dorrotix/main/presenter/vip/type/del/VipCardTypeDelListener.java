/*
 * Callback contract for deleting a card type; getData receives the reply model.
 */
package com.dorrotix.main.presenter.vip.type.del;

import com.dorrotix.main.model.vip.type.VipCardTypeDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardTypeDelListener extends BaseListener {
    void getData(VipCardTypeDelModel model);
}
