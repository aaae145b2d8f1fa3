/*
 * Issues a cloud auth request and routes its outcome to the CloudAuthListener given at
 * construction. cloudAuth passes the parameter map through HttpUtils.signForObject, signals
 * onRequestStart, then subscribes on the io scheduler and observes on the Android main thread.
 * onError and onNext each call onRequestFinish first. They then deliver either a handled error
 * message or the CloudAuthModel, and onCompleted does nothing.
 */
package com.dorrotix.main.presenter.cloud.auth;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAuthModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAuthImple extends BasePresenterImpl implements CloudAuthPresenter{
    private Context context;
    private CloudAuthListener cloudAuthListener;

    public CloudAuthImple(Context context, CloudAuthListener cloudAuthListener){
        this.context=context;
        this.cloudAuthListener=cloudAuthListener;

    }

    /**
     * Static so the anonymous Observer can fetch the listener through CloudAuthImple.this.
     */
    public static CloudAuthListener getCloudAuthListener(CloudAuthImple cloudAuthImple){
        return cloudAuthImple.cloudAuthListener;
    }

    @Override
    public void cloudAuth(Map<String, Object> paramMap) {
        HttpUtils.signForObject(paramMap);
        // Called before subscribing, so the matching onRequestFinish in onError or onNext can only
        // come after it.
        cloudAuthListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getCloudAccountApiService().cloudAuth(paramMap)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<CloudAuthModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandle.handleException converts the error, and only its message
                        // field reaches showError.
                        getCloudAuthListener(CloudAuthImple.this).onRequestFinish();
                        getCloudAuthListener(CloudAuthImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CloudAuthModel requestObj) {
                        getCloudAuthListener(CloudAuthImple.this).onRequestFinish();
                        getCloudAuthListener(CloudAuthImple.this).getData(requestObj);
                    }

                });
        addSubscription(subscription);


    }
}
