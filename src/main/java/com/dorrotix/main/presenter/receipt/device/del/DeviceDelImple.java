/*
 * Deletes a device from a store and reports the result through a listener. deviceDel signals the
 * start, then passes both ids to the store API on an IO thread. The callbacks are delivered on the
 * Android main thread, where onRequestFinish runs before getData on success, or before showError
 * on failure.
 */
package com.dorrotix.main.presenter.receipt.device.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.DeviceDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除设备implement
 */
public class DeviceDelImple extends BasePresenterImpl implements DeviceDelPresenter {

    private Context context;
    /**
     * Only the constructor assigns this receiver of the request callbacks, and the observer reads
     * it via getListener.
     */
    private DeviceDelListener listener;

    public DeviceDelImple(Context context, DeviceDelListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public static DeviceDelListener getListener(DeviceDelImple imple) {
        return imple.listener;
    }

    @Override
    public void deviceDel(String deviceId,String storeId) {
        // Sent on the caller's thread before the request starts, so start always comes before
        // finish.
        listener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .deviceDel(deviceId,storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceDelModel>() {

                    // Left empty because onNext and onError already signal that the request has
                    // ended.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported first so any loading indicator ends before the error
                        // text is shown.
                        getListener(DeviceDelImple.this).onRequestFinish();
                        getListener(DeviceDelImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(DeviceDelModel model) {
                        getListener(DeviceDelImple.this).onRequestFinish();
                        getListener(DeviceDelImple.this).getData(model);
                    }

                }));

    }

}
