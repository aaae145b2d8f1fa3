/*
 * Callback contract for adding goods: getData receives AddDisGoodsModel, and BaseListener supplies
 * the rest.
 */
package com.dorrotix.main.presenter.goods.dis.add;

import com.dorrotix.main.model.stock.dis.AddDisGoodsModel;
import com.dorrotix.main.presenter.BaseListener;

public interface AddDisGoodsListener extends BaseListener {
    void getData(AddDisGoodsModel addDisGoodsModel);
}
