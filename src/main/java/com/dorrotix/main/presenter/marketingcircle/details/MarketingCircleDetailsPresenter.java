package com.dorrotix.main.presenter.marketingcircle.details;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * Loads the details of the marketing circle entry with this id.
 */
public interface MarketingCircleDetailsPresenter extends BasePresenter {
    void marketingCircleDetails(Long id);
}
