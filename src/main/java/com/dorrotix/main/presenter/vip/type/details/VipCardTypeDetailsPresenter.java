/*
 * Presenter contract that starts a details request for a card type chosen by tpl_id and module.
 */
package com.dorrotix.main.presenter.vip.type.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface VipCardTypeDetailsPresenter extends BasePresenter{

    void vipCardTypeDetails(Integer tpl_id,String module);

}
