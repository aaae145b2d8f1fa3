/*
 * Callback for the create request; getData receives the MerCreateModel returned by the service.
 */
package com.dorrotix.main.presenter.mer.create;

import com.dorrotix.main.model.mer.MerCreateModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * des：新增渠道商 回调接口
 */
public interface MerCreateListener extends BaseListener {
    void getData(MerCreateModel merCreateModel);
}
