/*
 * Sends a cloud account unbind request and reports its progress and result to the listener passed
 * to the constructor. cloudAccountUnbind runs the parameter map through HttpUtils.signForObject
 * and calls onRequestStart. It then subscribes to the API service call, which does its work on the
 * io scheduler and delivers its callbacks on the Android main thread. The error path and the
 * success path both call onRequestFinish before handing over an error message or the returned
 * model.
 */
package com.dorrotix.main.presenter.cloud.accountUnbind;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountUnbindModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountUnbindImple extends BasePresenterImpl implements CloudAccountUnbindPresenter{
    private Context context;
    private CloudAccountUnbindListener cloudAccountUnbindListener;

    public CloudAccountUnbindImple(Context context, CloudAccountUnbindListener cloudAccountUnbindListener){
        this.context=context;
        this.cloudAccountUnbindListener=cloudAccountUnbindListener;

    }

    /**
     * Lets the anonymous Observer below reach the listener through CloudAccountUnbindImple.this;
     * the field is set only in the constructor.
     */
    public static CloudAccountUnbindListener getCloudAccountUnbindListener(CloudAccountUnbindImple cloudAccountUnbindImple){
        return cloudAccountUnbindImple.cloudAccountUnbindListener;
    }

    @Override
    public void cloudAccountUnbind(Map<String, Object> paramMap) {
        // Runs before the service call because the request is built from this same map object.
        HttpUtils.signForObject(paramMap);
        cloudAccountUnbindListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getCloudAccountApiService().cloudAccountUnbind(paramMap)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<CloudAccountUnbindModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // onRequestFinish comes before showError. The text shown is the message
                        // field of what ExceptionHandle.handleException returns for the Throwable.
                        getCloudAccountUnbindListener(CloudAccountUnbindImple.this).onRequestFinish();
                        getCloudAccountUnbindListener(CloudAccountUnbindImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CloudAccountUnbindModel requestObj) {
                        getCloudAccountUnbindListener(CloudAccountUnbindImple.this).onRequestFinish();
                        getCloudAccountUnbindListener(CloudAccountUnbindImple.this).getData(requestObj);
                    }

                });
        // Hands the Subscription to the inherited addSubscription; this method keeps no other
        // reference to it.
        addSubscription(subscription);


    }
}
