package com.dorrotix.main.presenter.marketing.fifth.applypage;

import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface FifthGApplyPagePresenter extends BasePresenter {
    void fifthGApplyPage(Integer pageIndex, Integer pageSize, FifthGApplyPageVo vo);
}
