/*
 * Entry point for looking up channel dealers from a string of IDs.
 */
package com.dorrotix.main.presenter.mer.merIdsSelect;

import com.dorrotix.main.presenter.BasePresenter;

/**
 * des：通过渠道商ID查询渠道商 主要方法接口
 */
public interface MerIdsSelectPresenter extends BasePresenter{
    void merIdsSelect(String ids);
}
