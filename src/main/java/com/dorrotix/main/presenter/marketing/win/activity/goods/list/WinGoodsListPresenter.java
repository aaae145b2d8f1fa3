/*
 * Contract for starting the winGoodsList request with a user id, a current value and a
 * WinGoodsListVo object.
 */
package com.dorrotix.main.presenter.marketing.win.activity.goods.list;

import com.dorrotix.main.model.marketing.win.goods.WinGoodsListVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface WinGoodsListPresenter extends BasePresenter {
    void winGoodsList(Integer userId, Integer current,WinGoodsListVo goods);
}
