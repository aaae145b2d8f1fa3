package com.dorrotix.main.presenter.seckill.categoryList;

import com.dorrotix.main.model.seckill.SeckillCategoryListModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 限时购商品获取所有分类接口
 */
public interface SeckillCategoryListListener extends BaseListener {

    /**
     * 数据回调
     * @param seckillCategoryListModel
     */
    void getData(SeckillCategoryListModel seckillCategoryListModel);
}
