/*
 * Entry point for creating a channel dealer; the implementation signs the map before sending.
 */
package com.dorrotix.main.presenter.mer.create;

import com.dorrotix.main.presenter.BasePresenter;

import java.util.Map;

/**
 * des：新增渠道商 主要方法接口
 */
public interface MerCreatePresenter extends BasePresenter{
    void merCreate(Map<String, Object> map);
}
