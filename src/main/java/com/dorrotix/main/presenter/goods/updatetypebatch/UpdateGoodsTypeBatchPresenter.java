/*
 * Entry point a screen calls to change the type of several goods at once.
 */
package com.dorrotix.main.presenter.goods.updatetypebatch;

import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 批量更新商品所属类型
 */
public interface UpdateGoodsTypeBatchPresenter extends BasePresenter {
    void updateGoodsTypeBatch(UpdateGoodsTypeBatchVo vo);
}
