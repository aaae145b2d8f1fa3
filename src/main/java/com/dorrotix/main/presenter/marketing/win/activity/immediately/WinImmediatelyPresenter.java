/*
 * Entry point that starts the request for one Integer id.
 */
package com.dorrotix.main.presenter.marketing.win.activity.immediately;

import com.dorrotix.main.presenter.BasePresenter;

public interface WinImmediatelyPresenter extends BasePresenter{

    void winImmediately(Integer id);

}
