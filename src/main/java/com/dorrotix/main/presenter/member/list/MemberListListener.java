/*
 * Callback for the member list request; getData receives the MemberListModel once the request
 * succeeds.
 */
package com.dorrotix.main.presenter.member.list;

import com.dorrotix.main.model.member.MemberListModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * des：会员账户列表 回调接口
 */
public interface MemberListListener extends BaseListener {
    void getData(MemberListModel memberListModel);
}
