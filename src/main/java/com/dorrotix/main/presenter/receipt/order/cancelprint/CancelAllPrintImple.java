/*
 * Sends a cancel-print request for a device id and reports the result to a CancelAllPrintListener.
 * cancelAllPrint calls onRequestStart, calls the store service's cancelPrint on the io scheduler,
 * and returns to the Android main thread for the callbacks. Each outcome first calls
 * onRequestFinish. It then either passes the CancelAllPrintModel to getData or passes to showError
 * the message that ExceptionHandle gives for the error.
 */
package com.dorrotix.main.presenter.receipt.order.cancelprint;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.CancelAllPrintModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelAllPrintImple extends BasePresenterImpl implements CancelAllPrintPresenter {
    private Context context;
    private CancelAllPrintListener listener;

    public CancelAllPrintImple(Context context, CancelAllPrintListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void cancelAllPrint(String deviceId) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .cancelPrint(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CancelAllPrintModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CancelAllPrintModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);

                    }
                }));
    }
}
