/*
 * Submits changes to a device's configuration and reports the server's answer through a listener.
 * deviceConfigUpdate signals the start, then sends the value object through the store API on an IO
 * thread. The callbacks come back on the Android main thread, where each outcome first calls
 * onRequestFinish, then getData with the response model or showError with a message derived from
 * the failure.
 */
package com.dorrotix.main.presenter.receipt.device.config.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.DeviceConfigUpdateModel;
import com.dorrotix.main.model.receipt.DeviceConfigUpdateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改设备配置信息Implement
 */
public class DeviceConfigUpdateImple extends BasePresenterImpl implements DeviceConfigUpdatePresenter {

    private Context context;
    /**
     * Only the constructor assigns this receiver of all callbacks, and the observer reads it via
     * the static getListener.
     */
    private DeviceConfigUpdateListener listener;

    public DeviceConfigUpdateImple(Context context, DeviceConfigUpdateListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public static DeviceConfigUpdateListener getListener(DeviceConfigUpdateImple imple) {
        return imple.listener;
    }

    @Override
    public void deviceConfigUpdate(DeviceConfigUpdateVo vo) {
        // Called synchronously before the update is sent, so the listener sees the start before
        // any finish, success or error.
        listener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .deviceConfigUpdate(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceConfigUpdateModel>() {

                    // No completion handling is needed, because onNext and onError each already
                    // report the finish.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ending the request first lets the listener drop its progress indicator
                        // before it shows the error message.
                        getListener(DeviceConfigUpdateImple.this).onRequestFinish();
                        getListener(DeviceConfigUpdateImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DeviceConfigUpdateModel model) {
                        getListener(DeviceConfigUpdateImple.this).onRequestFinish();
                        getListener(DeviceConfigUpdateImple.this).getData(model);
                    }

                }));

    }

}
