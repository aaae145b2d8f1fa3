/*
 * Declares deletion of a goods type identified by its numeric id.
 */
package com.dorrotix.main.presenter.goods.type.del;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 分组删除
 */
public interface GoodsTypeDeletePresenter extends BasePresenter{
    void goodsTypeDelete(Long typeId);
}
