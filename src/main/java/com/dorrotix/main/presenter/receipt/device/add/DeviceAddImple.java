/*
 * Sends a new device to the store API and hands the result to a listener. deviceAdd signals the
 * start, then posts the given value object on an IO thread. It switches to the Android main thread
 * for the callbacks, where onRequestFinish always comes before getData on success, or before
 * showError on failure.
 */
package com.dorrotix.main.presenter.receipt.device.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.DeviceAddModel;
import com.dorrotix.main.model.receipt.DeviceAddVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加设备Implement
 */
public class DeviceAddImple extends BasePresenterImpl implements DeviceAddPresenter {

    private Context context;
    /**
     * Only the constructor assigns this target for all callbacks, and the observer reads it
     * through the static getListener.
     */
    private DeviceAddListener listener;

    public DeviceAddImple(Context context, DeviceAddListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public static DeviceAddListener getListener(DeviceAddImple imple) {
        return imple.listener;
    }

    @Override
    public void deviceAdd(DeviceAddVo vo) {
        // The start is signalled synchronously, before the subscription exists, so it always
        // precedes onRequestFinish.
        listener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .deviceAdd(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceAddModel>() {

                    // Nothing happens on completion; the finish signal has already been sent by
                    // onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ending the request first lets the listener clear its progress state
                        // before it displays the error text.
                        getListener(DeviceAddImple.this).onRequestFinish();
                        getListener(DeviceAddImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DeviceAddModel model) {
                        getListener(DeviceAddImple.this).onRequestFinish();
                        getListener(DeviceAddImple.this).getData(model);
                    }

                }));

    }

}
