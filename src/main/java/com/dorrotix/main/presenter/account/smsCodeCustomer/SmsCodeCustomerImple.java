/*
 * Requests an SMS code from the store API service for a named service. The call runs on an IO
 * thread, and the result is delivered to the listener on the Android main thread. The listener
 * sees onRequestStart, then onRequestFinish. After that it gets getData on success or showError on
 * failure.
 */
package com.dorrotix.main.presenter.account.smsCodeCustomer;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.SmsCodeCustomerModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmsCodeCustomerImple extends BasePresenterImpl implements SmsCodeCustomerPresenter {
    private Context context;
    private SmsCodeCustomerListener smsCodeListener;

    public SmsCodeCustomerImple(Context context, SmsCodeCustomerListener smsCodeListener){
        this.context = context;
        this.smsCodeListener = smsCodeListener;
    }

    @Override
    public void smsCodeCustomer(String serviceName, Map<String, Object> map) {
        smsCodeListener.onRequestStart();
        // Uses the store API service, not the platform service used by the other account
        // presenters here. serviceName and map pass through unchanged.
        addSubscription(ApiManager.getInstence().getStoreApiService().smsCode(serviceName, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsCodeCustomerModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        smsCodeListener.onRequestFinish();
                        smsCodeListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SmsCodeCustomerModel smsCodeModel) {
                        smsCodeListener.onRequestFinish();
                        smsCodeListener.getData(smsCodeModel);
                    }
                }));
    }
}
