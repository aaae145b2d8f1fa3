/*
 * Callback for the account totals request; getData receives the MemberTotalModel when the call
 * succeeds.
 */
package com.dorrotix.main.presenter.member.total;

import com.dorrotix.main.model.member.MemberTotalModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * des：账号交易与统计 回调接口
 */
public interface MemberTotalListener extends BaseListener {
    void getData(MemberTotalModel model);
}
