package com.dorrotix.main.presenter.marketing.fifth.amount;

import com.dorrotix.main.model.marketing.fifth.FifthGAmountModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FifthGAmountListener extends BaseListener {
    void getData(FifthGAmountModel data);
}
