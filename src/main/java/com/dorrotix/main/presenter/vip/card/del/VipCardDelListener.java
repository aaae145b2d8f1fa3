/*
 * Callbacks for a vip card delete; getData receives the delete result.
 */
package com.dorrotix.main.presenter.vip.card.del;

import com.dorrotix.main.model.vip.card.VipCardDelModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardDelListener extends BaseListener {
    void getData(VipCardDelModel response);

}
