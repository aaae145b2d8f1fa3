/*
 * Contract for requesting share data from a content string.
 */
package com.dorrotix.main.presenter.shop.data.share;

import com.dorrotix.main.presenter.BasePresenter;

public interface ShareDataPresenter extends BasePresenter {
    void shareData(String content);
}
