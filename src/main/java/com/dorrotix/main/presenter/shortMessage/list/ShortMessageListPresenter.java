/*
 * Entry point a screen calls to load the short-message list, with query fields passed as a map.
 */
package com.dorrotix.main.presenter.shortMessage.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * Description:短信列表
 */

public interface ShortMessageListPresenter extends BasePresenter {

    void shortMessageList(Map<String, Object> map);

}
