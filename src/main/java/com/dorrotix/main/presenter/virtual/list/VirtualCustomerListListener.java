package com.dorrotix.main.presenter.virtual.list;

import com.dorrotix.main.model.virtual.VirtualCustomerListModel;
import com.dorrotix.main.presenter.BaseListener;

/**
 * @desc 监听者
 */
public interface VirtualCustomerListListener extends BaseListener {
    /**
     * 接口回调方法
     * @param data
     */
    public void getData(VirtualCustomerListModel data);
}
