/*
 * Sends a log-out request and reports the outcome to a listener. accountLogOut signals
 * onRequestStart, runs the argument-free API call on the io scheduler and, on the Android main
 * thread, sends either the AccountLogOutModel or an error message mapped by ExceptionHandle. Each
 * path calls onRequestFinish before its result, and the subscription is kept through
 * addSubscription.
 */
package com.dorrotix.main.presenter.account.accountLogOut;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.http.ExceptionHandle.ResponeThrowable;
import com.dorrotix.main.model.account.AccountLogOutModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登出
 *
 */

public class AccountLogOutImple extends BasePresenterImpl implements AccountLogOutPresenter {

    private Context context;
    private AccountLogOutListener accountLogOutListener;

    public AccountLogOutImple(Context context, AccountLogOutListener accountLogOutListener) {
        this.context = context;
        this.accountLogOutListener = accountLogOutListener;
    }

    @Override
    public void accountLogOut() {
        accountLogOutListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().accountLogOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountLogOutModel>() {

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before showError so the listener can end its loading state
                        // before the message appears.
                        accountLogOutListener.onRequestFinish();
                        ResponeThrowable throwable = ExceptionHandle.handleException(e);
                        accountLogOutListener.showError(throwable.message);
                    }

                    // Left empty because onNext already calls onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AccountLogOutModel model) {
                        accountLogOutListener.onRequestFinish();
                        accountLogOutListener.getData(model);
                    }
                }));
    }

    /**
     * Static accessor returning the listener of the given instance.
     */
    public static AccountLogOutListener getAccountLogOutListener(AccountLogOutImple accountLogOutImple) {
        return accountLogOutImple.accountLogOutListener;
    }
}
