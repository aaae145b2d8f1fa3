/*
 * Entry point for requesting one page of live entries by page number, size and filter.
 */
package com.dorrotix.main.presenter.marketing.live.live.page;

import com.dorrotix.main.model.marketing.live.LivePageVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 直播列表
 */
public interface LivePagePresenter extends BasePresenter {

    void livePage(int pageNum, int pageSize, LivePageVo vo);
}
