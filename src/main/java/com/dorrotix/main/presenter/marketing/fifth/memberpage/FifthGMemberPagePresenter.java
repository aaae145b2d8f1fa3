/*
 * Starts a paged member query whose result or error is reported to the listener given to the
 * implementation.
 */
package com.dorrotix.main.presenter.marketing.fifth.memberpage;

import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 会员分页查询
 */
public interface FifthGMemberPagePresenter extends BasePresenter {
    /**
     * pageNum and pageSize are passed through as given, with no defaults or range checks.
     */
    void fifthGMemberPage(Integer pageNum, Integer pageSize , FifthGMemberPageVo fifthGMemberPageVo);
}
