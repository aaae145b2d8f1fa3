/*
 * Submits feedback parameters to the task API service and reports the reply to a FeedBackListener.
 * Before anything else the params map is passed to HttpUtils.signForObject, so the map the service
 * receives is the one that call has handled. The request runs on the io scheduler, is observed on
 * the Android main thread and is registered through addSubscription.
 */
package com.dorrotix.main.presenter.feedBack;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.FeedBackModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackImple extends BasePresenterImpl implements FeedBackPresenter {
    private Context context;
    private FeedBackListener feedBackListener;

    public FeedBackImple(Context context, FeedBackListener feedBackListener) {
        this.context = context;
        this.feedBackListener = feedBackListener;
    }

    /**
     * Wraps HttpUtils.signForObject; it receives the caller's map itself, not a copy made here.
     */
    private void sign(Map<String, Object> params) {
        HttpUtils.signForObject(params);
    }

    @Override
    public void feedBack(Map<String, Object> params) {
        // Signing happens before onRequestStart and before the request is built, so the service
        // call sees the map after signing.
        sign(params);
        feedBackListener.onRequestStart();
        // Unlike the platform requests in this package group, feedback goes through the task API
        // service.
        addSubscription(ApiManager.getInstence().getTaskApiService().feedBack(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path ends the request, then shows the message ExceptionHandle
                        // derives from the Throwable.
                        feedBackListener.onRequestFinish();
                        feedBackListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FeedBackModel feedBackModel) {
                        // On success the request is ended before the model reaches the listener.
                        feedBackListener.onRequestFinish();
                        feedBackListener.getData(feedBackModel);
                    }
                }));
    }
}
