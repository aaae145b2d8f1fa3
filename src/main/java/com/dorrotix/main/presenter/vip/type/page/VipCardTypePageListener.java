/*
 * Callbacks for the card type list request; getData receives the page model, and the other
 * callbacks come from BaseListener.
 */
package com.dorrotix.main.presenter.vip.type.page;

import com.dorrotix.main.model.vip.type.VipCardTypePageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface VipCardTypePageListener extends BaseListener{

    void getData(VipCardTypePageModel vipCardTypePageModel);

}
