/*
 * Presenter that requests an SMS code from the platform API service, unlike the same-named class
 * that uses the app service. getSmsCode forwards loopType and params unchanged and runs the call
 * on the IO scheduler. Results are observed on the Android main thread. The listener hears start
 * before subscription, then finish followed by either the SmsCodeModel or an error message.
 */
package com.dorrotix.main.presenter.other.smsCodePlatform;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.SmsCodeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 功能描述：平台短信验证码
 */

public class SmsCodeImple extends BasePresenterImpl implements SmsCodePresenter {

    private Context context;
    /**
     * Every callback goes here; a null listener throws at the first line of getSmsCode.
     */
    private SmsCodeListener smsCodeListener;

    public SmsCodeImple(Context context, SmsCodeListener smsCodeListener) {
        super();
        this.context = context;
        this.smsCodeListener = smsCodeListener;
    }

    @Override
    public void getSmsCode(String loopType, Map<String, Object> params) {
        // Start is reported before any network work is scheduled.
        smsCodeListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().smsCode(loopType, params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SmsCodeModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Ordering matters: the view leaves its loading state before it
                                // shows the message mapped from the throwable.
                                smsCodeListener.onRequestFinish();
                                smsCodeListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(SmsCodeModel smsCodeModel) {
                                // Each model ends the request state before delivery; onCompleted
                                // is empty, so finish is not sent twice.
                                smsCodeListener.onRequestFinish();
                                smsCodeListener.getData(smsCodeModel);
                            }
                        }));
    }
}
