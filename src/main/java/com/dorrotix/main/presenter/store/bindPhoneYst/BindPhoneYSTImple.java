/*
 * Sends a bind-phone request to the store API service and reports the outcome to a
 * BindPhoneYSTListener. bindPhoneYST signs the parameter map, tells the listener a request
 * started, then subscribes to the service call. The network work runs on the IO scheduler and the
 * callbacks arrive on the Android main thread, so the listener may touch views. A result goes to
 * getData and a failure to showError, and both paths end the loading state first. The subscription
 * is registered through addSubscription, inherited from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.store.bindPhoneYst;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.BindPhoneYSTModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneYSTImple extends BasePresenterImpl implements BindPhoneYSTPresenter {
    private BindPhoneYSTListener bindPhoneYSTListener;
    private Context context;

    public BindPhoneYSTImple(Context context, BindPhoneYSTListener bindPhoneYSTListener) {
        this.context = context;
        this.bindPhoneYSTListener = bindPhoneYSTListener;
    }


    @Override
    public void bindPhoneYST(Map<String, Object> params) {
        // Signing happens before the request is built, so the service sees the map only after
        // signForObject has processed it.
        HttpUtils.signForObject(params);
        bindPhoneYSTListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStoreApiService().bindPhoneYST(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindPhoneYSTModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        bindPhoneYSTListener.onRequestFinish();
                        bindPhoneYSTListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(BindPhoneYSTModel bindPhoneYSTModel) {
                        bindPhoneYSTListener.onRequestFinish();
                        bindPhoneYSTListener.getData(bindPhoneYSTModel);
                    }
                })
        );


    }
}
