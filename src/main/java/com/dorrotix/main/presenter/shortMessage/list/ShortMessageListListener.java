/*
 * Callback contract for the short-message list; getData is called with the ShortMessageListModel
 * once the request has finished.
 */
package com.dorrotix.main.presenter.shortMessage.list;

import com.dorrotix.main.model.sms.ShortMessageListModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * Description:短信列表
 */

public interface ShortMessageListListener extends BaseListener {
    void getData(ShortMessageListModel shortMessageListModel);
}
