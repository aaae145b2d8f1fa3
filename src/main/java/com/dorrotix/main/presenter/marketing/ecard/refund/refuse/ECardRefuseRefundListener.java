package com.dorrotix.main.presenter.marketing.ecard.refund.refuse;

import com.dorrotix.main.model.marketing.ecard.refund.ECardRefuseRefundModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardRefuseRefundListener extends BaseListener {
    void getData(ECardRefuseRefundModel data);
}
