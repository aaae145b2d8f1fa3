/*
 * Loads one sub-account's details for a screen. subAccountDetails tells the listener a request has
 * started, then calls subAccountDetails on the platform account service from ApiManager. The call
 * runs on an IO thread, and its outcome is delivered on the Android main thread. There,
 * onRequestFinish is always called first, then getData with the model or showError with the
 * message ExceptionHandle builds from the throwable.
 */
package com.dorrotix.main.presenter.subAccount.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.subAccount.SubAccountDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 子账号详情 SubAccountDetailsImple
 */

public class SubAccountDetailsImple extends BasePresenterImpl implements SubAccountDetailsPresenter {

    private Context context;
    private SubAccountDetailsListener subAccountDetailsListener;

    public SubAccountDetailsImple(Context context, SubAccountDetailsListener subAccountDetailsListener) {
        this.context = context;
        this.subAccountDetailsListener = subAccountDetailsListener;
    }


    @Override
    public void subAccountDetails(String subId) {
        // This runs on the caller's thread before subscribing, so the listener sees the start
        // before any finish callback.
        subAccountDetailsListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformAccountApiService()
                .subAccountDetails(subId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubAccountDetailsModel>() {
                    // Left empty because finish is signalled only from onNext or onError. A stream
                    // that completes without emitting a value calls no listener method at all.
                    @Override
                    public void onCompleted() {
                    }

                    // Ending the request before showing the error keeps the start and finish calls
                    // paired on the failure path.
                    @Override
                    public void onError(Throwable e) {
                        subAccountDetailsListener.onRequestFinish();
                        subAccountDetailsListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SubAccountDetailsModel model) {
                        subAccountDetailsListener.onRequestFinish();
                        subAccountDetailsListener.getData(model);
                    }
                });
        // The handle goes to addSubscription inherited from BasePresenterImpl; this method keeps
        // no reference of its own.
        addSubscription(subscription);
    }

}
