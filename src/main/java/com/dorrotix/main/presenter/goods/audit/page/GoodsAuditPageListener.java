/*
 * Receives one fetched page of goods audit records, alongside BaseListener's start, finish and
 * error hooks.
 */
package com.dorrotix.main.presenter.goods.audit.page;

import com.dorrotix.main.model.goods.GoodsAuditPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsAuditPageListener extends BaseListener {

    public void getData(GoodsAuditPageModel goodsAuditPageModel);
}
