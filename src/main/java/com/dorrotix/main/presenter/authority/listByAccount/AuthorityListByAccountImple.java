/*
 * Fetches the authorities tied to one account id from the platform account API service and
 * forwards them to an AuthorityListByAccountListener. authorityListByAccount calls onRequestStart
 * and subscribes with the request on the IO scheduler and delivery on the Android main thread. It
 * then hands the subscription to addSubscription. Each outcome first calls onRequestFinish, then
 * either getData with the model or showError with the message produced by ExceptionHandle.
 */
package com.dorrotix.main.presenter.authority.listByAccount;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.authority.AuthorityListByAccountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorityListByAccountImple extends BasePresenterImpl implements AuthorityListByAccountPresenter {
    private Context context;
    private AuthorityListByAccountListener authorityListByAccountListener;

    public AuthorityListByAccountImple(Context context, AuthorityListByAccountListener authorityListByAccountListener) {
        this.context = context;
        this.authorityListByAccountListener = authorityListByAccountListener;
    }

    @Override
    public void authorityListByAccount(String accountId) {
        authorityListByAccountListener.onRequestStart();
        // The account id string is passed as it is; no null or empty check happens here.
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().authorityListByAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthorityListByAccountModel>() {
                    // Left empty because onNext and onError already end the loading state, and
                    // completion carries no data.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        authorityListByAccountListener.onRequestFinish();
                        authorityListByAccountListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AuthorityListByAccountModel authorityListByAccountModel) {
                        authorityListByAccountListener.onRequestFinish();
                        authorityListByAccountListener.getData(authorityListByAccountModel);
                    }
                }));
    }
}
