/*
 * Callback contract for the provider config request; it adds a single model delivery method to
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.marketing.live.config.provider;

import com.dorrotix.main.model.marketing.live.config.LiveProviderConfigModel;
import com.dorrotix.main.presenter.BaseListener;

public interface LiveProviderConfigListener extends BaseListener {
    void getData(LiveProviderConfigModel liveProviderConfigModel);
}
