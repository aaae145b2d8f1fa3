/*
 * Contract for an icon query by type, pi and keyword.
 */
package com.dorrotix.main.presenter.other.icon;

import com.dorrotix.main.presenter.BasePresenter;

public interface IconPresenter extends BasePresenter {
    void icon(Integer type, Integer pi, String keyword);
}
