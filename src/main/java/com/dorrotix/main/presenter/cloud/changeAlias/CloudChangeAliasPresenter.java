/*
 * Entry point a view calls to request an alias change with its parameters.
 */
package com.dorrotix.main.presenter.cloud.changeAlias;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

public interface CloudChangeAliasPresenter  extends BasePresenter {
    void cloudChangeAlias(Map<String, Object> map);
}
