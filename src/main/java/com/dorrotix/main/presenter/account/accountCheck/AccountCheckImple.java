/*
 * Sends an account check for a user account and check code and reports the outcome to a listener.
 * accountCheck signals onRequestStart, runs the API call on the io scheduler, then on the Android
 * main thread sends either the AccountCheckModel or a mapped error message, and both paths call
 * onRequestFinish first. The subscription is handed to addSubscription in the base class.
 */
package com.dorrotix.main.presenter.account.accountCheck;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.http.ExceptionHandle.ResponeThrowable;
import com.dorrotix.main.model.account.AccountCheckModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户验证
 *
 */

public class AccountCheckImple extends BasePresenterImpl implements AccountCheckPresenter {
    private Context context;
    private AccountCheckListener accountCheckListener;

    public AccountCheckImple(Context context, AccountCheckListener accountCheckListener) {
        this.context = context;
        this.accountCheckListener = accountCheckListener;
    }

    @Override
    public void accountCheck(String userAccount,String checkCode) {
        accountCheckListener.onRequestStart();
        // The io scheduler keeps the network call off the main thread, and observing on the main
        // thread lets listener callbacks update views.
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().accountCheck(userAccount,checkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        accountCheckListener.onRequestFinish();
                        // ExceptionHandle turns the raw throwable into a ResponeThrowable, whose
                        // message is what reaches showError.
                        ResponeThrowable throwable = ExceptionHandle.handleException(e);
                        accountCheckListener.showError(throwable.message);
                    }

                    @Override
                    public void onNext(AccountCheckModel userVerificationBean) {
                        accountCheckListener.onRequestFinish();
                        accountCheckListener.getData(userVerificationBean);
                    }
                }));

    }

    /**
     * Static accessor that returns the listener held by the given instance.
     */
    public static AccountCheckListener getAccountCheckListener(AccountCheckImple accountCheckImple){
        return accountCheckImple.accountCheckListener;
    }
}
