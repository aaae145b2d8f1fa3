/*
 * Queries the status of one device within a store and reports it to a DeviceStatusListener.
 * deviceStatus calls onRequestStart, runs the store service request on the io scheduler, and
 * observes on the Android main thread, so the listener callbacks run there. onNext and onError
 * each end the request with onRequestFinish. onNext then delivers the DeviceStatusModel, and
 * onError shows the message that ExceptionHandle derives from the error.
 */
package com.dorrotix.main.presenter.receipt.device.status;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.DeviceStatusModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceStatusImple extends BasePresenterImpl implements DeviceStatusPresenter {

    private Context context;
    private DeviceStatusListener listener;

    public DeviceStatusImple(Context context, DeviceStatusListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void deviceStatus(String storeId, String deviceId) {
        listener.onRequestStart();
        // Both ids go to the service unchanged, and the resulting subscription is passed to the
        // base class's addSubscription.
        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .deviceStatus(storeId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceStatusModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DeviceStatusModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);

                    }
                }));
    }

}
