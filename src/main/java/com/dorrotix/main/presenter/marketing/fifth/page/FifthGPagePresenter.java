/*
 * Starts a paged query whose outcome is reported through the implementation's listener.
 */
package com.dorrotix.main.presenter.marketing.fifth.page;

import com.dorrotix.main.model.marketing.fifth.FifthGPageVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 分页查询
 */
public interface FifthGPagePresenter extends BasePresenter {
    /**
     * pageNum and pageSize are passed to the service unchanged.
     */
    void fifthGPage(Integer pageNum, Integer pageSize, FifthGPageVo fifthGPageVo);
}
