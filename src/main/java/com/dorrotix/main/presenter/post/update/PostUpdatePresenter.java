/*
 * Presenter contract whose postUpdate takes the map of parameters to send.
 */
package com.dorrotix.main.presenter.post.update;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PostUpdatePresenter extends BasePresenter {
    void postUpdate(Map<String, Object> map);
}
