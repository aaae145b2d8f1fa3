/*
 * Declares goods deletion by a string goods id.
 */
package com.dorrotix.main.presenter.goods.delete;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsDeletePresenter extends BasePresenter {

    void goodsDelete(String goodsId);
}
