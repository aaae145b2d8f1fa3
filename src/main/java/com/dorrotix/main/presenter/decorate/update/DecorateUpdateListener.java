/*
 * Callbacks a view implements to receive the result of a decoration update.
 */
package com.dorrotix.main.presenter.decorate.update;

import com.dorrotix.main.model.decorate.DecorateUpdateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 类名：装修更新
 */

public interface DecorateUpdateListener extends BaseListener{
    /**
     * Called on the main thread after onRequestFinish, with the parsed response.
     */
    void getData(DecorateUpdateModel model);
}
