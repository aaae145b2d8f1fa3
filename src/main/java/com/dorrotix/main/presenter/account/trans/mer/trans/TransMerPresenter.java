/*
 * Contract for submitting a transfer described by a single TransMerVo.
 */
package com.dorrotix.main.presenter.account.trans.mer.trans;

import com.dorrotix.main.model.account.TransMerVo;
import com.dorrotix.main.presenter.BasePresenter;

public interface TransMerPresenter extends BasePresenter{
    void transMer(TransMerVo transMerVo);
}
