/*
 * Declares the paged surprise goods request; the implementation names the first argument pageNum
 * and passes it straight to the API service.
 */
package com.dorrotix.main.presenter.goods.surprise.page;

import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 惊喜商品分页
 */
public interface SurpriseGoodsPagePresenter extends BasePresenter{
    void surpriseGoodsPage(Integer currentPage, Integer pageSize, SurpriseGoodsPageVo vo);
}
