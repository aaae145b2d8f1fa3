package com.dorrotix.main.presenter.marketing.ecard.refund.agree;

import com.dorrotix.main.model.marketing.ecard.refund.ECardAgreeRefundModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardAgreeRefundListener extends BaseListener {
    void getData(ECardAgreeRefundModel data);
}
