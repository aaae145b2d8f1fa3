/*
 * Sends a login request built from a parameter map and reports the outcome to a listener.
 * accountLogin passes the map to HttpUtils.signForObject, signals onRequestStart, runs the API
 * call on the io scheduler and, on the Android main thread, sends either the AccountLoginModel or
 * an error message mapped by ExceptionHandle, calling onRequestFinish first in both cases.
 */
package com.dorrotix.main.presenter.account.accountLogin;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.http.ExceptionHandle.ResponeThrowable;
import com.dorrotix.main.model.account.AccountLoginModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户登录
 *
 */

public class AccountLoginImple extends BasePresenterImpl implements AccountLoginPresenter {

    private Context context;
    private AccountLoginListener accountLoginListener;

    public AccountLoginImple(Context context, AccountLoginListener accountLoginListener) {
        this.context = context;
        this.accountLoginListener = accountLoginListener;
    }

    @Override
    public void accountLogin(Map<String, Object> map) {
        // The same map object is sent afterwards, so anything signForObject does to it ends up in
        // the request; moving this below the API call would send the map unchanged.
        HttpUtils.signForObject(map);
        accountLoginListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().accountLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountLoginModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        accountLoginListener.onRequestFinish();
                        ResponeThrowable throwable = ExceptionHandle.handleException(e);
                        accountLoginListener.showError(throwable.message);
                    }

                    @Override
                    public void onNext(AccountLoginModel model) {
                        // Finish precedes getData so the listener's loading state ends before it
                        // handles the result.
                        accountLoginListener.onRequestFinish();
                        accountLoginListener.getData(model);
                    }
                }));
    }

    public static AccountLoginListener getAccountLoginListener(AccountLoginImple accountLoginImple){
        return accountLoginImple.accountLoginListener;
    }

}
