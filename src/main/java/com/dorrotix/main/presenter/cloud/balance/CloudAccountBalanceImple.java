/*
 * Fetches the cloud account balance and hands the outcome to the CloudAccountBalanceListener given
 * in the constructor. cloudAccountBalance calls HttpUtils.signForObject on the parameter map,
 * signals onRequestStart, and subscribes to the API service call. The call runs on the io
 * scheduler, and its callbacks arrive on the Android main thread. Failures reach the listener as a
 * message from ExceptionHandle and successes as a CloudAccountBalanceModel, each after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.cloud.balance;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountBalanceModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudAccountBalanceImple extends BasePresenterImpl implements CloudAccountBalancePresenter{
    private Context context;
    private CloudAccountBalanceListener cloudAccountBalanceListener;

    public CloudAccountBalanceImple(Context context, CloudAccountBalanceListener cloudAccountBalanceListener){
        this.context=context;
        this.cloudAccountBalanceListener=cloudAccountBalanceListener;

    }

    /**
     * Used by the anonymous Observer to reach the listener field of the enclosing presenter.
     */
    public static CloudAccountBalanceListener getCloudAccountBalanceListener(CloudAccountBalanceImple cloudAccountBalanceImple){
        return cloudAccountBalanceImple.cloudAccountBalanceListener;
    }

    @Override
    public void cloudAccountBalance(Map<String, Object> paramMap) {
        // Must come before the service call, which receives this same map instance.
        HttpUtils.signForObject(paramMap);
        cloudAccountBalanceListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getCloudAccountApiService().cloudAccountBalance(paramMap)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<CloudAccountBalanceModel>() {
                    @Override
                    public void onError(Throwable e) {
                        getCloudAccountBalanceListener(CloudAccountBalanceImple.this).onRequestFinish();
                        getCloudAccountBalanceListener(CloudAccountBalanceImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CloudAccountBalanceModel requestObj) {
                        getCloudAccountBalanceListener(CloudAccountBalanceImple.this).onRequestFinish();
                        getCloudAccountBalanceListener(CloudAccountBalanceImple.this).getData(requestObj);
                    }

                });
        // Passes the Subscription to addSubscription from BasePresenterImpl instead of keeping it
        // in a field.
        addSubscription(subscription);


    }
}
