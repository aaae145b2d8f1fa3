/*
 * Requests a collect count for a content string and reports it to a CollectCountListener.
 * collectCount calls onRequestStart, runs the platform API call on an IO thread and observes it on
 * the Android main thread. Either outcome first calls onRequestFinish. A result then goes to
 * getData, and an error goes to showError with the message ExceptionHandle extracts.
 */
package com.dorrotix.main.presenter.shop.collectCount;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.shop.CollectCountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectCountImple extends BasePresenterImpl implements CollectCountPresenter {
    private Context context;
    private CollectCountListener collectCountListener;

    public CollectCountImple(Context context, CollectCountListener collectCountListener) {
        this.context = context;
        this.collectCountListener = collectCountListener;
    }

    /**
     * Static accessor that the anonymous Observer uses to reach the listener of the outer
     * CollectCountImple instance.
     */
    public static CollectCountListener getCollectCountListener(CollectCountImple collectCountImple) {
        return collectCountImple.collectCountListener;
    }


    @Override
    public void collectCount(String content) {
        collectCountListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().collectCount(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectCountModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish comes before showError, the same order as in onNext, so
                        // the listener leaves its request state before it receives either outcome.
                        getCollectCountListener(CollectCountImple.this).onRequestFinish();
                        getCollectCountListener(CollectCountImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(CollectCountModel collectCountModel) {
                        getCollectCountListener(CollectCountImple.this).onRequestFinish();
                        getCollectCountListener(CollectCountImple.this).getData(collectCountModel);
                    }
                }));
    }
}
