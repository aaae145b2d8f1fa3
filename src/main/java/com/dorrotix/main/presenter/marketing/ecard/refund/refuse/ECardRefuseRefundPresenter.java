package com.dorrotix.main.presenter.marketing.ecard.refund.refuse;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardRefuseRefundPresenter extends BasePresenter {
    void eCardRefuseRefund(Integer id, String refuseRefundReason);
}
