/*
 * Presenter contract whose postSelectByAccount takes the sub-account string to look up.
 */
package com.dorrotix.main.presenter.post.selectByAccount;

import com.dorrotix.main.presenter.BasePresenter;

public interface PostSelectByAccountPresenter extends BasePresenter {
    void postSelectByAccount(String subAccount);
}
