/*
 * Declares the feedback request, taking its fields as a string-keyed map.
 */
package com.dorrotix.main.presenter.feedBack;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface FeedBackPresenter extends BasePresenter {

    void feedBack(Map<String, Object> params);
}
