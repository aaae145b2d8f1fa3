/*
 * The call a view makes to add goods described by a SurpriseGoodsAddVo; the presenter sends the vo
 * as it is.
 */
package com.dorrotix.main.presenter.goods.surprise.add;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface SurpriseGoodsAddPresenter extends BasePresenter {
    void surpriseGoodsAdd(SurpriseGoodsAddVo vo);
}
