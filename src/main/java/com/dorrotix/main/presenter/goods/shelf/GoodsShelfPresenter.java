/*
 * Entry point for sending a goods shelf request described by a value object.
 */
package com.dorrotix.main.presenter.goods.shelf;

import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsShelfPresenter extends BasePresenter {
    /**
     * The value object is sent unchanged.
     */
    void goodsShelf(GoodsShelfVo vo);
}
