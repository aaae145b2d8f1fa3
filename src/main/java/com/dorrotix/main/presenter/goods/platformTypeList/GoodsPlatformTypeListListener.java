/*
 * Callback contract for the platform goods type list request, adding the result delivery to
 * BaseListener.
 */
package com.dorrotix.main.presenter.goods.platformTypeList;

import com.dorrotix.main.model.goods.GoodsPlatformTypeListModel;
import com.dorrotix.main.presenter.BaseListener;

public interface GoodsPlatformTypeListListener extends BaseListener {
    /**
     * Called on the main thread after onRequestFinish, with the parsed response.
     */
    void getData(GoodsPlatformTypeListModel goodsPlatformTypeListModel);
}
