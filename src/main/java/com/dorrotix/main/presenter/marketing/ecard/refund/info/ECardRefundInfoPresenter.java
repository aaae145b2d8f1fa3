package com.dorrotix.main.presenter.marketing.ecard.refund.info;

import com.dorrotix.main.presenter.BasePresenter;

public interface ECardRefundInfoPresenter extends BasePresenter {
    void eCardRefundInfo(String orderNo);
}
