/*
 * Sends a login password reset request built from a caller-supplied map, and reports progress and
 * outcome to a ResetLoginPwdListener. Unlike the registration presenters, resetLoginPwd sends the
 * map as given, with no HttpUtils.signForObject step, and goes straight to onRequestStart. The
 * store API call is subscribed on an IO thread and observed on the Android main thread. onNext
 * calls onRequestFinish then getData. onError calls onRequestFinish then showError with the
 * message ExceptionHandle builds from the throwable.
 */
package com.dorrotix.main.presenter.account.customer.customerResetPwd;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.CustomerResetPwdModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetLoginPwdImple extends BasePresenterImpl implements ResetLoginPwdPresenter {

    private Context context;
    //监听
    private ResetLoginPwdListener resetLoginPwdListener;

    public ResetLoginPwdImple(Context context, ResetLoginPwdListener resetLoginPwdListener){
        this.context = context;
        this.resetLoginPwdListener = resetLoginPwdListener;
    }




    @Override
    public void resetLoginPwd(Map<String, Object> map) {
        resetLoginPwdListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().resetLoginPwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerResetPwdModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        resetLoginPwdListener.onRequestFinish();
                        // The raw throwable never reaches the listener; only the message field of
                        // the handled exception does.
                        resetLoginPwdListener.showError(ExceptionHandle.handleException(throwable).message);
                    }

                    @Override
                    public void onNext(CustomerResetPwdModel customerResetPwdModel) {

                        resetLoginPwdListener.onRequestFinish();
                        resetLoginPwdListener.getData(customerResetPwdModel);
                    }
                }));
    }
}
