/*
 * The call a view makes to add stock using a GoodsCreateVo; the presenter sends the vo on
 * unchanged.
 */
package com.dorrotix.main.presenter.goods.surprise.addstock;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface SurpriseGoodsAddStockPresenter extends BasePresenter {
    void surpriseGoodsAddStock(GoodsCreateVo vo);
}
