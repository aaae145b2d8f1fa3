/*
 * Entry point for submitting an AddDisGoodsVo to add goods, implemented by AddDisGoodsImple.
 */
package com.dorrotix.main.presenter.goods.dis.add;

import com.dorrotix.main.model.stock.dis.AddDisGoodsVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface AddDisGoodsPresenter extends BasePresenter {
    void addDisGoods(AddDisGoodsVo addDisGoodsVo);
}
