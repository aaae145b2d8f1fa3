/*
 * The call a view makes to request the spec list for a single goods id.
 */
package com.dorrotix.main.presenter.goods.specList;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsSpecListPresenter extends BasePresenter {
    void goodsSpecList(String goods_id);
}
