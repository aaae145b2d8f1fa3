/*
 * Callbacks for the details request: the start, finish and error callbacks from BaseListener, plus
 * getData for the loaded model.
 */
package com.dorrotix.main.presenter.vip.type.details;

import com.dorrotix.main.model.vip.type.VipCardTypeDetailsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardTypeDetailsListener extends BaseListener{

    void getData(VipCardTypeDetailsModel vipCardTypeDetailsModel);

}
