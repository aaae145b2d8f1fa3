/*
 * Callback for the lookup by IDs; getData receives the MerIdsSelectModel on success.
 */
package com.dorrotix.main.presenter.mer.merIdsSelect;

import com.dorrotix.main.model.mer.MerIdsSelectModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * des：通过渠道商ID查询渠道商 回调接口
 */
public interface MerIdsSelectListener extends BaseListener{
    void getData(MerIdsSelectModel model);
}
