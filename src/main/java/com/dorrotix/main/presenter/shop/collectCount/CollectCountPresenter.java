/*
 * Contract for starting a collect count request from a content string.
 */
package com.dorrotix.main.presenter.shop.collectCount;

import com.dorrotix.main.presenter.BasePresenter;

public interface CollectCountPresenter extends BasePresenter {
    void collectCount(String content);
}
