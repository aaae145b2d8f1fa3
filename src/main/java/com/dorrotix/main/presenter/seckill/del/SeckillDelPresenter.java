/*
 * Entry point the view calls to delete one seckill activity by id.
 */
package com.dorrotix.main.presenter.seckill.del;

import com.dorrotix.main.presenter.BasePresenter;

public interface SeckillDelPresenter extends BasePresenter {
    void seckillDel(String seckillId);
}
