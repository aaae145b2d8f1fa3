/*
 * Contract for deleting a vip card type by id and stamp.
 */
package com.dorrotix.main.presenter.vip.type.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface VipCardTypeDelPresenter extends BasePresenter {

    void vipCardTypeDel(Integer id, String stamp);
}
