/*
 * Callback contract for a batch type change; getData receives the response model.
 */
package com.dorrotix.main.presenter.goods.updatetypebatch;

import com.dorrotix.main.model.goods.UpdateGoodsTypeBatchModel;
import com.dorrotix.main.presenter.BaseListener;

public interface UpdateGoodsTypeBatchListener extends BaseListener {
    void getData(UpdateGoodsTypeBatchModel model);
}
