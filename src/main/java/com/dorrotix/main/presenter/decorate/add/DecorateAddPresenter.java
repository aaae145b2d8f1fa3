/*
 * Entry point the view calls to add a decoration from a DecorateAddVo.
 */
package com.dorrotix.main.presenter.decorate.add;

import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface DecorateAddPresenter extends BasePresenter {
	void decorateAdd(DecorateAddVo vo);
}
