package com.dorrotix.main.presenter.marketing.fifth.amount;

import com.dorrotix.main.presenter.BasePresenter;

public interface FifthGAmountPresenter extends BasePresenter {
    void fifthGAmount(String activityId);
}
