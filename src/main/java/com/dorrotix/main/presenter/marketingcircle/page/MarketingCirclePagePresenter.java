/*
 * Declares the entry point that requests one page, given page number, page size and an extra
 * parameter map.
 */
package com.dorrotix.main.presenter.marketingcircle.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * 营销圈列表
 */
public interface MarketingCirclePagePresenter extends BasePresenter {
    void marketingCirclePage(Integer pageNo, Integer pageSize, Map<String,Object> map);
}
