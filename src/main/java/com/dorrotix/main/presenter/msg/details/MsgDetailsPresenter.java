/*
 * Entry point for fetching message details; the implementation signs the map before sending it.
 */
package com.dorrotix.main.presenter.msg.details;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface MsgDetailsPresenter extends BasePresenter {
    void msgDetails(Map<String, Object> map);
}
