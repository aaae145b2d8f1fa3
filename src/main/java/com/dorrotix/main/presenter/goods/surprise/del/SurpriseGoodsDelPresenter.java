/*
 * The call a view makes to delete goods from a surprise; the surprise id comes first, then the
 * goods id.
 */
package com.dorrotix.main.presenter.goods.surprise.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface SurpriseGoodsDelPresenter extends BasePresenter {
    void surpriseGoodsDel(String surprise_id, String goods_id);
}
