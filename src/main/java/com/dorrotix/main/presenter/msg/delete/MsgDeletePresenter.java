/*
 * Entry point for message deletion; the map is signed in place by the implementation before
 * sending.
 */
package com.dorrotix.main.presenter.msg.delete;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MsgDeletePresenter extends BasePresenter {
    void msgDelete(Map<String, Object> map);
}
