/*
 * Entry point for loading goods by category id, narrowed by a keyword search.
 */
package com.dorrotix.main.presenter.seckill.goodsListByCategory;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsListByCategoryPresenter extends BasePresenter {
    void goodsListByCategory(String levelCategoryId, String keyword);
}
