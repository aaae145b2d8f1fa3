/*
 * Entry point a view calls to start a decoration update request.
 */
package com.dorrotix.main.presenter.decorate.update;

import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.presenter.BasePresenter;

/**
 * 类名：装修更新
 */

public interface DecorateUpdatePresenter extends BasePresenter {
    /**
     * Sends the whole value object as the request; the result reaches the paired listener.
     */
    void decorateUpdate(DecorateAddVo vo);
}
