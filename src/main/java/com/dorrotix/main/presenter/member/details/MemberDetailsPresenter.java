/*
 * Entry point a view calls to request one member's account details.
 */
package com.dorrotix.main.presenter.member.details;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * des：会员账户详情 主要方法接口
 */
public interface MemberDetailsPresenter extends BasePresenter {
    void memberDetails(String mId, String merId);
}
