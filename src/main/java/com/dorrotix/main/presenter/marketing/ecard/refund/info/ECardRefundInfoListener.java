package com.dorrotix.main.presenter.marketing.ecard.refund.info;

import com.dorrotix.main.model.marketing.ecard.order.ECardRefundInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface ECardRefundInfoListener extends BaseListener {
    void getData(ECardRefundInfoModel data);
}
