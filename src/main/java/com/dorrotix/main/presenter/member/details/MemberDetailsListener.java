/*
 * Callback for the member details request; getData receives the parsed MemberDetailsNewModel on
 * success.
 */
package com.dorrotix.main.presenter.member.details;

import com.dorrotix.main.model.member.MemberDetailsNewModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * des：会员账户详情 回调接口
 */
public interface MemberDetailsListener extends BaseListener {
    void getData(MemberDetailsNewModel memberDetailsNewModel);
}
