/*
 * Presenter contract whose postAdd takes the map of request parameters.
 */
package com.dorrotix.main.presenter.post.add;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PostAddPresenter extends BasePresenter {
    void postAdd( Map<String, Object>map);
}
