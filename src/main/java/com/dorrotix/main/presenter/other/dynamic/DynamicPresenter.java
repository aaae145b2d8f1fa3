/*
 * Contract for requesting dynamic information with separate body parameters and header values.
 */
package com.dorrotix.main.presenter.other.dynamic;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface DynamicPresenter  extends BasePresenter{
    void dynamic(Map<String, Object> reqMap, Map<String, Object> reqHeaderMap);

}
