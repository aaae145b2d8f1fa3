/*
 * Contract for a presenter that submits a goods restock request described by a WinAddGoodsStockVo.
 */
package com.dorrotix.main.presenter.marketing.win.activity.addstock;

import com.dorrotix.main.model.marketing.win.goods.WinAddGoodsStockVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * Description: 商品补货 契约类
 */
public interface WinAddGoodsStockPresenter extends BasePresenter {

    void winAddGoodsStock(WinAddGoodsStockVo vo);
}
