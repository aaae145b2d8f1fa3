/*
 * Entry point for the findProviderMer lookup, taking one string.
 */
package com.dorrotix.main.presenter.mer.provider.mer;

import com.dorrotix.main.presenter.BasePresenter;

public interface FindProviderMerPresenter extends BasePresenter {
    void findProviderMer(String merchantCode);
}
