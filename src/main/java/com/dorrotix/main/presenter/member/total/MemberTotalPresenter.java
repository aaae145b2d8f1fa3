/*
 * Entry point for requesting account totals; the implementation signs the map before sending it.
 */
package com.dorrotix.main.presenter.member.total;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * des：账号交易与统计 主要方法接口
 */
public interface MemberTotalPresenter extends BasePresenter {
    void memberTotal(Map<String, Object> map);
}
