/*
 * Moves funds from the activity account into the cloud account through the cloud account service
 * and reports the result to a TransferActivityToCloudListener. transferActivityToCloud passes the
 * map to HttpUtils.signForObject, signals onRequestStart, then subscribes to transActivityToCloud
 * on an IO thread with callbacks on the main thread. Success yields a TransferToCloudModel through
 * getData, and failure yields a message through showError. Both are preceded by onRequestFinish.
 */
package com.dorrotix.main.presenter.yst.transfer.activity;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.TransferToCloudModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从活动账户转入利息宝
 */

public class TransferActivityToCloudImple extends BasePresenterImpl implements TransferActivityToCloudPresenter{

    private Context context;
    private TransferActivityToCloudListener transferToCloudListener;

    public TransferActivityToCloudImple(Context context, TransferActivityToCloudListener transferToCloudListener) {
        this.context = context;
        this.transferToCloudListener = transferToCloudListener;
    }

    @Override
    public void transferActivityToCloud(Map<String, Object> map) {
        HttpUtils.signForObject(map);
        transferToCloudListener.onRequestStart();
        // Signing, start notification and subscription happen in this order on each call, so
        // calling it twice sends two independent requests.
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().transActivityToCloud(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransferToCloudModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                transferToCloudListener.onRequestFinish();
                ExceptionHandle.ResponeThrowable r = ExceptionHandle.handleException(e);
                transferToCloudListener.showError(r.message);
            }

            // The reply model is passed through unchanged, and any status check inside it is left
            // to the listener.
            @Override
            public void onNext(TransferToCloudModel transferToCloudModel) {
                transferToCloudListener.onRequestFinish();
                transferToCloudListener.getData(transferToCloudModel);
            }
        }));
    }
}
