/*
 * Entry point for requesting a page of rebate records with a parameter map.
 */
package com.dorrotix.main.presenter.rebate.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface ShareRebatePagePresenter extends BasePresenter {
    void shareRebatePage(Map<String, Object> map);
}
