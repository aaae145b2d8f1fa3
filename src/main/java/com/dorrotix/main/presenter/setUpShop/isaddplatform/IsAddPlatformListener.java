/*
 * Callback for the isAddPlatform query: getData gets the model, and start, finish and errors come
 * through BaseListener.
 */
package com.dorrotix.main.presenter.setUpShop.isaddplatform;

import com.dorrotix.main.model.setUpShop.IsAddPlatformModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 类说明：查询是否接入平台
 */

public interface IsAddPlatformListener extends BaseListener {
    void getData(IsAddPlatformModel model);
}
