package com.dorrotix.main.presenter.marketing.ecard.refund.agree;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardAgreeRefundPresenter extends BasePresenter {
    void eCardAgreeRefund(Integer id, String orderNo, Double refundAmount);
}
