/*
 * Presenter contract for requesting a live provider config by order number.
 */
package com.dorrotix.main.presenter.marketing.live.config.provider;

import com.dorrotix.main.presenter.BasePresenter;

public interface LiveProviderConfigPresenter extends BasePresenter {

    void liveProviderConfig(String orderNo);
}
