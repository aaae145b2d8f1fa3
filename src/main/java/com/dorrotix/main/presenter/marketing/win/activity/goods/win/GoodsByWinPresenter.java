/*
 * Contract for starting the goodsByWin request with an id and content string.
 */
package com.dorrotix.main.presenter.marketing.win.activity.goods.win;

import com.dorrotix.main.presenter.BasePresenter;

public interface GoodsByWinPresenter extends BasePresenter {
    void goodsByWin(Integer id, String content);

}
