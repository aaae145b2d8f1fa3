/*
 * Requests an SMS code through the platform API service, first passing the parameter map to
 * HttpUtils.signForObject. The call runs on an IO thread. Its result or error reaches the listener
 * on the Android main thread, each preceded by onRequestFinish.
 */
package com.dorrotix.main.presenter.account.smsCodeYst;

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
    private Context context;
    private SmsCodeYSTListener smsCodeYSTListener;

    public SmsCodeYSTImple(Context context, SmsCodeYSTListener smsCodeYSTListener){
        this.context = context;
        this.smsCodeYSTListener = smsCodeYSTListener;
    }

    @Override
    public void getSmsCodeYST(Map<String, Object> map) {
        // This runs before onRequestStart and before the request is built, so anything it adds to
        // the map goes out with the request.
        HttpUtils.signForObject(map);
        smsCodeYSTListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().smsCodeYST(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsCodeYSTModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        smsCodeYSTListener.onRequestFinish();
                        // After the finish callback, the listener gets a message from
                        // ExceptionHandle rather than the throwable.
                        smsCodeYSTListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SmsCodeYSTModel smsCodeModel) {
                        smsCodeYSTListener.onRequestFinish();
                        smsCodeYSTListener.getData(smsCodeModel);
                    }
                }));
    }
}
