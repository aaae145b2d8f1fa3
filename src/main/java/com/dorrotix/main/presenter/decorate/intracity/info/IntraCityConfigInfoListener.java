/*
 * Callback contract for intra-city config; getData receives the loaded model, besides
 * BaseListener's callbacks.
 */
package com.dorrotix.main.presenter.decorate.intracity.info;

import com.dorrotix.main.model.decorate.IntraCityConfigInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface IntraCityConfigInfoListener extends BaseListener {
    void getData(IntraCityConfigInfoModel intraCityConfigInfoModel);
}
