/*
 * Declares deletion of a decorate entry identified by a String id.
 */
package com.dorrotix.main.presenter.decorate.delete;

import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateDeletePresenter extends BasePresenter {
    void decorateDelete(String id);
}
