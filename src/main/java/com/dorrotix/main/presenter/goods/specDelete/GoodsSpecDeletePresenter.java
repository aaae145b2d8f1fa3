/*
 * Entry point for deleting a goods spec by its id.
 */
package com.dorrotix.main.presenter.goods.specDelete;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsSpecDeletePresenter extends BasePresenter {
    /**
     * The id is sent to the delete endpoint unchanged.
     */
    void goodsSpecDelete(Integer id);
}
