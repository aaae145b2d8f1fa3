/*
 * Contract for requesting the seckill category list for an id.
 */
package com.dorrotix.main.presenter.seckill.categoryList;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * 限时购商品获取所有分类接口
 */
public interface SeckillCategoryListPresenter extends BasePresenter {

    void seckillCategoryList(String id);
}
