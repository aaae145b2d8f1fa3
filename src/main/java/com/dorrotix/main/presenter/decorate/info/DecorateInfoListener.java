/*
 * Callback contract for decorate info; getData receives the loaded model, besides BaseListener's
 * callbacks.
 */
package com.dorrotix.main.presenter.decorate.info;

import com.dorrotix.main.model.decorate.DecorateInfoModel;
import com.dorrotix.main.presenter.BaseListener;

public interface DecorateInfoListener extends BaseListener {
    void getData(DecorateInfoModel decorateInfoModel);
}
