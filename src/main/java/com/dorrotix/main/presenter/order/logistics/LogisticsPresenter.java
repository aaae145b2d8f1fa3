/*
 * Contract for starting a logistics lookup keyed by a number string.
 */
package com.dorrotix.main.presenter.order.logistics;

import com.dorrotix.main.presenter.BasePresenter;

public interface LogisticsPresenter extends BasePresenter {
    void logistics(String number);
}
