/*
 * Loads a device's hardware configuration by its config id and reports through a listener.
 * deviceConfigInfo signals the start, then queries the store API on an IO thread. The callbacks
 * run on the Android main thread, where onRequestFinish comes first, followed by getData with the
 * model or by showError with a handled message.
 */
package com.dorrotix.main.presenter.receipt.device.config.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.DeviceConfigInfoMoel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备硬件配置信息Implement
 */
public class DeviceConfigInfoImple extends BasePresenterImpl implements DeviceConfigInfoPresenter {

    private Context context;
    /**
     * Only the constructor sets this recipient for every request callback, and the observer
     * reaches it through getListener.
     */
    private DeviceConfigInfoListener listener;

    public DeviceConfigInfoImple(Context context, DeviceConfigInfoListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public static DeviceConfigInfoListener getListener(DeviceConfigInfoImple imple) {
        return imple.listener;
    }

    @Override
    public void deviceConfigInfo(String configId) {
        // The start callback fires on the calling thread before the request is subscribed, so
        // start always precedes finish.
        listener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .deviceConfigInfo(configId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceConfigInfoMoel>() {

                    // Completion is left empty because finishing is already signalled in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error so the loading state ends first; the
                        // text comes from ExceptionHandle.
                        getListener(DeviceConfigInfoImple.this).onRequestFinish();
                        getListener(DeviceConfigInfoImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DeviceConfigInfoMoel model) {
                        getListener(DeviceConfigInfoImple.this).onRequestFinish();
                        getListener(DeviceConfigInfoImple.this).getData(model);
                    }

                }));

    }

}
