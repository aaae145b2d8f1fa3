/*
 * Sends a scanned QR code together with a trade number for extraction, and reports the
 * ExtractQRCodeModel or an error to an ExtractQRCodeListener. Both strings go unchanged to the
 * store API service rather than the platform service the other order presenters use. Callbacks run
 * on the Android main thread, with onNext and onError each calling onRequestFinish before getData
 * or showError.
 */
package com.dorrotix.main.presenter.order.extract;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.order.ExtractQRCodeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtractQRCodeImple extends BasePresenterImpl implements ExtractQRCodePresenter {
    private Context context;
    private ExtractQRCodeListener listener;

    public ExtractQRCodeImple(Context context, ExtractQRCodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void extractQRCode(String qrCode, String tradeNo) {
        // 开始
        listener.onRequestStart();
        // This request uses getStoreApiService, so it reaches a different service than the other
        // order presenters; swapping in getPlatformApiService would change which API receives it.
        Subscription request = ApiManager.getInstence().getStoreApiService().extractQRCode(qrCode, tradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExtractQRCodeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 结束
                        listener.onRequestFinish();
                        // 错误
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ExtractQRCodeModel model) {
                        // 结束
                        listener.onRequestFinish();
                        // 回调
                        listener.getData(model);
                    }
                });
        addSubscription(request);
    }
}
