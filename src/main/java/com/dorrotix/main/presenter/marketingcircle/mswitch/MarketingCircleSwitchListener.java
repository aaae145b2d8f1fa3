/*
 * Callback contract for the switch request: BaseListener's hooks plus getData, which receives the
 * returned model.
 */
package com.dorrotix.main.presenter.marketingcircle.mswitch;

import com.dorrotix.main.model.marketingcircle.MarketingCircleSwitchModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 营销圈开关
 */
public interface MarketingCircleSwitchListener extends BaseListener {
    void getData(MarketingCircleSwitchModel model);
}
