/*
 * Declares the update operation, sending a DecorateContentUpdateVo, the same request type the add
 * presenter uses.
 */
package com.dorrotix.main.presenter.decorate.content.update;

import com.dorrotix.main.model.decorate.DecorateContentUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateContentUpdatePresenter extends BasePresenter {
    void decorateContentUpdate(DecorateContentUpdateVo model);
}
