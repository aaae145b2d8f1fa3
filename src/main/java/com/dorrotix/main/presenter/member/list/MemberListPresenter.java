/*
 * Entry point for loading the member list with query parameters and header values.
 */
package com.dorrotix.main.presenter.member.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * des：会员账户列表 主要方法接口
 */
public interface MemberListPresenter extends BasePresenter {
    void memberList(Map<String, Object> map, Map<String, Object> header);
}
