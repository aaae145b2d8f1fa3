/*
 * Declares the paged goods audit request: page number, page size and a GoodsAuditPageVo.
 */
package com.dorrotix.main.presenter.goods.audit.page;

import com.dorrotix.main.model.goods.GoodsAuditPageVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsAuditPagePresenter extends BasePresenter {

    void goodsAuditPage(Integer page,Integer limit,GoodsAuditPageVo goodsAuditPageVo);
}
