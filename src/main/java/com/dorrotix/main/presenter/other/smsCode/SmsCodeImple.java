/*
 * Presenter that asks the app API service for an SMS code and reports back to a SmsCodeListener.
 * getSmsCode passes loopType and the parameter map straight to the service call, which runs on the
 * IO scheduler. Results are observed on the Android main thread. On success or error the
 * listener's finish hook runs first, then it receives either the customer model or a readable
 * error message.
 */
package com.dorrotix.main.presenter.other.smsCode;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.SmsCodeCustomerModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmsCodeImple extends BasePresenterImpl implements SmsCodePresenter {

    private Context context;
    /**
     * Target for all callbacks; it is dereferenced before the request, so passing null fails at
     * once.
     */
    private SmsCodeListener smsCodeListener;

    public SmsCodeImple(Context context, SmsCodeListener smsCodeListener) {
        super();
        this.context = context;
        this.smsCodeListener = smsCodeListener;
    }

    @Override
    public void getSmsCode(String loopType, Map<String, Object> params) {
        // Signalled synchronously before the subscription exists, so a view can show progress even
        // when the call fails immediately.
        smsCodeListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getAppApiService().smsCode(loopType, params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SmsCodeCustomerModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The throwable is turned into display text by ExceptionHandle;
                                // finish precedes it so the view leaves its loading state first.
                                smsCodeListener.onRequestFinish();
                                smsCodeListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(SmsCodeCustomerModel smsCodeCustomerModel) {
                                // Finish is sent per emitted item rather than in onCompleted,
                                // which stays empty.
                                smsCodeListener.onRequestFinish();
                                smsCodeListener.getData(smsCodeCustomerModel);
                            }
                        }));
    }
}
