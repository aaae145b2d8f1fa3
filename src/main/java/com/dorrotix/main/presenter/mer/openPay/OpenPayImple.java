/*
 * Opens a payment channel account by signing the request map and sending it through the platform
 * API service, with results reported to an OpenPayListener. Signing, onRequestStart and
 * subscription run in that order on the calling thread. The network call runs on the IO scheduler,
 * and onNext or onError run on the Android main thread, each calling onRequestFinish first.
 */
package com.dorrotix.main.presenter.mer.openPay;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.mer.OpenPayModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des：开通支付渠道账户 实现类
 */
public class OpenPayImple extends BasePresenterImpl implements OpenPayPresenter {
    private Context context;
    private OpenPayListener openPayListener;

    public OpenPayImple(Context context,OpenPayListener openPayListener){
        this.context = context;
        this.openPayListener = openPayListener;
    }

    /**
     * 开通支付渠道账户
     * @param map 请求参数（签名后发送）
     */
    @Override
    public void openPay(Map<String, Object> map) {
        // Must run before openPay(map) builds the request, so the map that is sent has already
        // been through signing.
        HttpUtils.signForObject(map);

        openPayListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getPlatformApiService().openPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        openPayListener.onRequestFinish();
                        // The message text from ExceptionHandle is all the listener receives about
                        // the failure.
                        openPayListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(OpenPayModel openPayModel) {
                        openPayListener.onRequestFinish();
                        openPayListener.getData(openPayModel);
                    }
                }));
    }
}
