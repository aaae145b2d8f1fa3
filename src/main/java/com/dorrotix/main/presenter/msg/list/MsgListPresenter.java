/*
 * Entry point for loading the message list; the implementation forwards both maps in the same
 * order.
 */
package com.dorrotix.main.presenter.msg.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MsgListPresenter extends BasePresenter {
    void msgList(Map<String, Object> map, Map<String, Object> header);
}
