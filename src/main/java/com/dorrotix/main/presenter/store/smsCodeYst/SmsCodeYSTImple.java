/*
 * Requests an SMS code from the store API service and passes the result to an SmsCodeYSTListener.
 * getSmsCodeYST signs the parameters and fires onRequestStart on the calling thread. It then
 * subscribes to smsCodeYST, with the network work on the IO scheduler and the callbacks on the
 * Android main thread. Each outcome first calls onRequestFinish, then either getData with the
 * model or showError with a message derived by ExceptionHandle.
 */
package com.dorrotix.main.presenter.store.smsCodeYst;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.SmsCodeYSTModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmsCodeYSTImple extends BasePresenterImpl implements SmsCodeYSTPresenter {
    private SmsCodeYSTListener smsCodeYSTListener;
    private Context context;

    public SmsCodeYSTImple(Context context, SmsCodeYSTListener smsCodeYSTListener) {
        this.context = context;
        this.smsCodeYSTListener = smsCodeYSTListener;
    }


    @Override
    public void getSmsCodeYST(Map<String, Object> params) {
        HttpUtils.signForObject(params);
        smsCodeYSTListener.onRequestStart();

        addSubscription(ApiManager.getInstence().getStoreApiService().smsCodeYST(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsCodeYSTModel>() {
                    // Completion is ignored, so the listener learns that a request ended only from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        smsCodeYSTListener.onRequestFinish();
                        smsCodeYSTListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SmsCodeYSTModel smsCodeYSTModel) {
                        smsCodeYSTListener.onRequestFinish();
                        smsCodeYSTListener.getData(smsCodeYSTModel);
                    }
                })
        );


    }
}
