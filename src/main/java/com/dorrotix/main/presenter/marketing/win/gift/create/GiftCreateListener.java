/*
 * Callback that receives the GiftCreateModel through getData, alongside the BaseListener
 * callbacks.
 */
package com.dorrotix.main.presenter.marketing.win.gift.create;

import com.dorrotix.main.model.marketing.win.gift.GiftCreateModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GiftCreateListener extends BaseListener{

    void getData(GiftCreateModel vo);

}
