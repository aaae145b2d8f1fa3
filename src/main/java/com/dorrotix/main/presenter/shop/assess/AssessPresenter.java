/*
 * Contract for starting an assess request from a content string.
 */
package com.dorrotix.main.presenter.shop.assess;

import com.dorrotix.main.presenter.BasePresenter;

public interface AssessPresenter extends BasePresenter {
    void assess(String content);
}
