/*
 * Loads a list of sub-accounts. subAccountList signals the listener's start, then passes dataMap
 * and headerMap unchanged to subAccountList on the platform account service. The request runs on
 * an IO thread and reports on the Android main thread. Each outcome calls onRequestFinish first,
 * then either getData with the list model or showError with the message ExceptionHandle extracts
 * from the throwable.
 */
package com.dorrotix.main.presenter.subAccount.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.subAccount.SubAccountListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubAccountListImple extends BasePresenterImpl implements SubAccountListPresenter {

    private Context context;
    private SubAccountListListener subAccountListListener;

    public SubAccountListImple(Context context, SubAccountListListener subAccountListListener) {
        this.context = context;
        this.subAccountListListener = subAccountListListener;
    }


    @Override
    public void subAccountList(Map<String, Object> dataMap, Map<String, Object> headerMap) {
        // Start is signalled on the calling thread before the request is subscribed, so a progress
        // indicator can appear at once.
        subAccountListListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getPlatformAccountApiService()
                .subAccountList(dataMap, headerMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubAccountListModel>() {
                    // No callback here, so a stream that completes without emitting never calls
                    // onRequestFinish.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subAccountListListener.onRequestFinish();
                        subAccountListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SubAccountListModel model) {
                        subAccountListListener.onRequestFinish();
                        subAccountListListener.getData(model);
                    }
                });
        // The subscription is passed to the inherited addSubscription; nothing else in this class
        // refers to it.
        addSubscription(subscription);
    }
}
