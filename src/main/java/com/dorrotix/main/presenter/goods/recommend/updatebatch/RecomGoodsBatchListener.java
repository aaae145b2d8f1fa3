/*
 * Callback contract for the recommended-goods batch update, adding result delivery to
 * BaseListener.
 */
package com.dorrotix.main.presenter.goods.recommend.updatebatch;

import com.dorrotix.main.model.goods.RecomGoodsBatchModel;
import com.dorrotix.main.presenter.BaseListener;

public interface RecomGoodsBatchListener extends BaseListener {
    /**
     * Receives the server's response on the main thread, after onRequestFinish.
     */
    void getData(RecomGoodsBatchModel action);
}
