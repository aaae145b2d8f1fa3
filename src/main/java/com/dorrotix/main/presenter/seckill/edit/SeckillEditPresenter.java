/*
 * Presenter contract for saving seckill activity edits, with the request parameters passed as a
 * key-value map.
 */
package com.dorrotix.main.presenter.seckill.edit;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface SeckillEditPresenter extends BasePresenter {

    /**
     * 秒杀编辑
     */
    void seckillEdit(Map<String, Object> params);
}
