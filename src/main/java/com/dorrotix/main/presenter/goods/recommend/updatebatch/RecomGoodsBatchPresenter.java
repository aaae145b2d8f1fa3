/*
 * Entry point for sending a recommended-goods batch update described by a value object.
 */
package com.dorrotix.main.presenter.goods.recommend.updatebatch;

import com.dorrotix.main.model.goods.RecomGoodsBatchVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface RecomGoodsBatchPresenter extends BasePresenter {
    /**
     * The value object is passed to the API unchanged.
     */
    void recomGoodsBatch (RecomGoodsBatchVo vo);
}
