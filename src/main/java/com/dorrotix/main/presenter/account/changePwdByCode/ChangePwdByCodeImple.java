/*
 * Sends the change-password-by-code request through the platform API service and reports the
 * result to a ChangePwdByCodeListener. changePwdByCode first passes the map through
 * HttpUtils.signForObject and then calls onRequestStart. It subscribes with the call on an IO
 * thread and the callbacks on the main thread. A response or an error ends with onRequestFinish,
 * followed by getData or showError.
 */
package com.dorrotix.main.presenter.account.changePwdByCode;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.ChangePwdByCodeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 根据短信验证码来修改密码
 */

public class ChangePwdByCodeImple extends BasePresenterImpl implements ChangePwdByCodePresenter {
    private Context context;
    private ChangePwdByCodeListener changePwdByCodeListener;

    public ChangePwdByCodeImple(Context context, ChangePwdByCodeListener changePwdByCodeListener) {
        this.context = context;
        this.changePwdByCodeListener = changePwdByCodeListener;
    }

    public static ChangePwdByCodeListener getChangePwdByCodeListener(ChangePwdByCodeImple changePwdByCodeImple) {
        return changePwdByCodeImple.changePwdByCodeListener;
    }

    @Override
    public void changePwdByCode(Map<String, Object> param) {
        // This must come before the API call is built, since that same map object is what the
        // service sends.
        HttpUtils.signForObject(param);

        changePwdByCodeListener.onRequestStart();
        Observable model = ApiManager.getInstence().getPlatformApiService().changePwdByCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The Subscription goes to addSubscription from BasePresenterImpl instead of being held in
        // this class; onCompleted does nothing.
        addSubscription(model.subscribe(new Observer<ChangePwdByCodeModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                changePwdByCodeListener.onRequestFinish();
                changePwdByCodeListener.showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(ChangePwdByCodeModel changePwdByCodeModel) {
                changePwdByCodeListener.onRequestFinish();
                changePwdByCodeListener.getData(changePwdByCodeModel);
            }
        }));
    }
}
