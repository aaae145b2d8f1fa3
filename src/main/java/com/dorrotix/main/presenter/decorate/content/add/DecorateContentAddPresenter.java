/*
 * Declares the add operation, which takes the same DecorateContentUpdateVo request type that the
 * update presenter sends.
 */
package com.dorrotix.main.presenter.decorate.content.add;

import com.dorrotix.main.model.decorate.DecorateContentUpdateVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateContentAddPresenter extends BasePresenter {
    void decorateContentAdd(DecorateContentUpdateVo model);
}
