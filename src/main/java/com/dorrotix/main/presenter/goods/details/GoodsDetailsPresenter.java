/*
 * Entry point for requesting goods details by code, implemented by GoodsDetailsImple.
 */
package com.dorrotix.main.presenter.goods.details;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsDetailsPresenter extends BasePresenter {
    void goodsDetails(String code);
}
