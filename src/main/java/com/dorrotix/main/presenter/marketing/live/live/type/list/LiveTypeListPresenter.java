/*
 * Entry point for requesting the live type list by page number, page size and filter object.
 */
package com.dorrotix.main.presenter.marketing.live.live.type.list;

import com.dorrotix.main.model.marketing.live.LiveTypeListVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 直播类型列表
 */
public interface LiveTypeListPresenter extends BasePresenter {

    void liveTypeList(int pageNum, int pageSize, LiveTypeListVo vo);
}
