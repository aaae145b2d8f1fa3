/*
 * Receives the live type list from LiveTypeListImple once the request has finished without error.
 */
package com.dorrotix.main.presenter.marketing.live.live.type.list;

import com.dorrotix.main.model.marketing.live.LiveTypeListModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * 直播类型列表
 */
public interface LiveTypeListListener extends BaseListener {

    void getData(LiveTypeListModel liveTypeList);
}
