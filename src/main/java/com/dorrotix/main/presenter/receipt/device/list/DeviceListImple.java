/*
 * Fetches the device list for a store id and reports the outcome to a DeviceListListener.
 * deviceList calls onRequestStart, runs the request from ApiManager's store service on the io
 * scheduler, and receives the results on the Android main thread. onNext ends the request with
 * onRequestFinish and hands the model to getData. onError ends it the same way, then passes the
 * message that ExceptionHandle derives to showError. The subscription is handed to the base
 * class's addSubscription.
 */
package com.dorrotix.main.presenter.receipt.device.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.DeviceListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceListImple extends BasePresenterImpl implements DeviceListPresenter {

    private Context context;
    private DeviceListListener listener;

    public DeviceListImple(Context context, DeviceListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void deviceList(String storeId) {
        // The listener is told the request has started before the request is built, so this call
        // always comes before any finish callback.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .deviceList(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DeviceListModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);

                    }
                }));
    }
}
