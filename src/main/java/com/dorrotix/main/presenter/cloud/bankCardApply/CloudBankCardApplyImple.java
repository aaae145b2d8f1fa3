/*
 * Submits a cloud bank card application and reports to the CloudBankCardApplyListener passed at
 * construction. The listener first gets onRequestStart, after the parameter map has gone through
 * HttpUtils.signForObject, and the map is then handed to the API service. The call runs on the io
 * scheduler and its results arrive on the Android main thread. There, onError and onNext end the
 * request with onRequestFinish before showing an error message or passing on the
 * CloudBankCardApplyModel.
 */
package com.dorrotix.main.presenter.cloud.bankCardApply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudBankCardApplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudBankCardApplyImple extends BasePresenterImpl implements CloudBankCardApplyPresenter{
    private Context context;
    private CloudBankCardApplyListener cloudBankCardApplyListener;

    public CloudBankCardApplyImple(Context context,CloudBankCardApplyListener cloudBankCardApplyListener){
        this.context=context;
        this.cloudBankCardApplyListener=cloudBankCardApplyListener;

    }

    /**
     * Gives the anonymous Observer access to the listener of CloudBankCardApplyImple.this.
     */
    public static CloudBankCardApplyListener getCloudBankCardApplyListener(CloudBankCardApplyImple cloudBankCardApplyImple){
        return cloudBankCardApplyImple.cloudBankCardApplyListener;
    }

    @Override
    public void cloudBankCardApply(Map<String, Object> paramMap) {
        HttpUtils.signForObject(paramMap);
        // Sent before subscribing, so any later onRequestFinish follows it.
        cloudBankCardApplyListener.onRequestStart();
        Subscription subscription = ApiManager.getInstence().getCloudAccountApiService().cloudBankCardApply(paramMap)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<CloudBankCardApplyModel>() {
                    @Override
                    public void onError(Throwable e) {
                        getCloudBankCardApplyListener(CloudBankCardApplyImple.this).onRequestFinish();
                        getCloudBankCardApplyListener(CloudBankCardApplyImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CloudBankCardApplyModel requestObj) {
                        // Because onRequestFinish runs before getData, the listener's request
                        // state is already closed when it handles the model.
                        getCloudBankCardApplyListener(CloudBankCardApplyImple.this).onRequestFinish();
                        getCloudBankCardApplyListener(CloudBankCardApplyImple.this).getData(requestObj);
                    }

                });
        // The Subscription is handed to the inherited addSubscription.
        addSubscription(subscription);


    }
}
