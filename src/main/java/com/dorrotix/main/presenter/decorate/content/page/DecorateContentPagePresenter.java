/*
 * Declares the content page query, whose request fields are passed as a String-keyed map.
 */
package com.dorrotix.main.presenter.decorate.content.page;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DecorateContentPagePresenter extends BasePresenter {
    void decorateContentPage(Map<String, Object> map);
}
