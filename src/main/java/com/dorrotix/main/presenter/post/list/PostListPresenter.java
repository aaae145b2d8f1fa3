/*
 * Presenter contract whose postList takes the business-content and page maps as two separate
 * arguments.
 */
package com.dorrotix.main.presenter.post.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface PostListPresenter extends BasePresenter {
    void postList(Map<String, Object> bizContent, Map<String, Object> page);
}
