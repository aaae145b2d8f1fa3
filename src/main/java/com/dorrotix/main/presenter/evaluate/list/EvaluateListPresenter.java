/*
 * Contract for requesting an evaluation list with a map of query parameters.
 */
package com.dorrotix.main.presenter.evaluate.list;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface EvaluateListPresenter extends BasePresenter {
    void evaluateList(Map<String, Object> map);
}
