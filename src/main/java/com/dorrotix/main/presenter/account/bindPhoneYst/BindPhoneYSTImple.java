/*
 * Sends a phone-binding request through the platform API service and reports the outcome to a
 * BindPhoneYSTListener. bindPhoneYST prepares the parameter map and tells the listener the request
 * has started. It then runs the call on an IO thread and delivers the result on the Android main
 * thread. The listener gets onRequestFinish, then either getData or showError.
 */
package com.dorrotix.main.presenter.account.bindPhoneYst;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.BindPhoneYSTModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定平台注册的云商通
 */

public class BindPhoneYSTImple extends BasePresenterImpl implements BindPhoneYSTPresenter {

    private Context context;
    private BindPhoneYSTListener bindPhoneYSTListener;

    public BindPhoneYSTImple(Context context, BindPhoneYSTListener bindPhoneYSTListener) {
        this.context = context;
        this.bindPhoneYSTListener = bindPhoneYSTListener;
    }

    /**
     * Static accessor the anonymous Observer below uses to reach the listener of the enclosing
     * presenter, passed in as BindPhoneYSTImple.this.
     */
    public static BindPhoneYSTListener getBindPhoneYSTListener(BindPhoneYSTImple bindPhoneYSTImple) {
        return bindPhoneYSTImple.bindPhoneYSTListener;
    }

    @Override
    public void bindPhoneYST(Map<String, Object> param) {
        // Works on the same map object that is then handed to the API call, so whatever it sets in
        // param is part of the request.
        HttpUtils.signForObject(param);
        bindPhoneYSTListener.onRequestStart();
        Observable model = ApiManager.getInstence().getPlatformApiService().bindPhoneYST(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // onCompleted is left empty, so the listener learns the request ended only through onNext
        // or onError.
        addSubscription(model.subscribe(new Observer<BindPhoneYSTModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBindPhoneYSTListener(BindPhoneYSTImple.this).onRequestFinish();
                getBindPhoneYSTListener(BindPhoneYSTImple.this).showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(BindPhoneYSTModel bindPhoneYSTModel) {
                getBindPhoneYSTListener(BindPhoneYSTImple.this).onRequestFinish();
                getBindPhoneYSTListener(BindPhoneYSTImple.this).getData(bindPhoneYSTModel);
            }
        }));
    }
}
