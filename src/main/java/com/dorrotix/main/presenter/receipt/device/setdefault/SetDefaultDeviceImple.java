/*
 * Asks the server to make one device the default for a store and reports back to a
 * SetDefaultDeviceListener. setDefaultDevice calls onRequestStart, sends the store and device ids
 * through ApiManager's store service on the io scheduler, and switches to the Android main thread
 * for the callbacks. Success and failure both call onRequestFinish first. Success then passes the
 * SetDefaultDeviceModel to getData, and failure passes the message from ExceptionHandle to
 * showError.
 */
package com.dorrotix.main.presenter.receipt.device.setdefault;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.SetDefaultDeviceModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetDefaultDeviceImple extends BasePresenterImpl implements SetDefaultDevicePresenter {
    private Context context;
    private SetDefaultDeviceListener listener;

    public SetDefaultDeviceImple(Context context, SetDefaultDeviceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setDefaultDevice(String storeId, String deviceId) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .setDefaultDevice(storeId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetDefaultDeviceModel>() {
                    // Left empty because the finish signal has already been sent from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SetDefaultDeviceModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);
                    }
                }));
    }
}
