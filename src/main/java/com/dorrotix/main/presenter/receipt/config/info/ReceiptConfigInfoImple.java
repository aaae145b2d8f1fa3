/*
 * Fetches the configuration of a receipt printer by its id and reports the outcome through a
 * listener. receiptConfigInfo signals the start, then runs the request from the shared API service
 * on an IO thread. The result arrives on the Android main thread, where onRequestFinish is called
 * before either getData or showError.
 */
package com.dorrotix.main.presenter.receipt.config.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.ReceiptConfigInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 打小票机硬件配置信息
 */
public class ReceiptConfigInfoImple extends BasePresenterImpl implements ReceiptConfigInfoPresenter {

    private Context context;
    /**
     * Receives every callback of a request; only the constructor assigns it, and the observer
     * reads it through getListener.
     */
    private ReceiptConfigInfoListener listener;

    public ReceiptConfigInfoImple(Context context, ReceiptConfigInfoListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public static ReceiptConfigInfoListener getListener(ReceiptConfigInfoImple imple) {
        return imple.listener;
    }

    @Override
    public void receiptConfigInfo(String configId) {
        // This runs on the caller's thread before the request is built, so the start signal always
        // comes before the finish signal.
        listener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .receiptConfigInfo(configId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReceiptConfigInfoModel>() {

                    // Completion adds no callback, because the finish signal is already sent from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported first so the listener can leave its loading state
                        // before it shows the message that ExceptionHandle builds from the
                        // throwable.
                        getListener(ReceiptConfigInfoImple.this).onRequestFinish();
                        getListener(ReceiptConfigInfoImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ReceiptConfigInfoModel model) {
                        getListener(ReceiptConfigInfoImple.this).onRequestFinish();
                        getListener(ReceiptConfigInfoImple.this).getData(model);
                    }

                }));

    }

}
