package com.dorrotix.main.presenter.marketing.fifth.applypage;

import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageModel;
import com.dorrotix.main.presenter.BaseListener;

public interface FifthGApplyPageListener extends BaseListener {
    void getData(FifthGApplyPageModel data);
}
