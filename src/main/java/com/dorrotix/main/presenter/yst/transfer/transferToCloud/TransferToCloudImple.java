/*
 * Sends a transfer request to the cloud account API with a signed parameter map and reports to a
 * listener. Signing happens first and mutates the map. The request then runs on the IO scheduler,
 * and onRequestStart, onRequestFinish, getData and showError reach the listener on the main thread
 * in that pattern.
 */
package com.dorrotix.main.presenter.yst.transfer.transferToCloud;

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
 * 转入利息宝
 */
public class TransferToCloudImple extends BasePresenterImpl implements TransferToCloudPresenter {

    private Context context;
    private TransferToCloudListener transferToCloudListener;

    public TransferToCloudImple(Context context, TransferToCloudListener transferToCloudListener) {
        this.context = context;
        this.transferToCloudListener = transferToCloudListener;
    }

    @Override
    public void transferToCloud(Map<String, Object> map) {
        // Must precede the request, because the sign entry is computed from the map's entries at
        // this moment; a sign entry already in the map is discarded and recomputed.
        HttpUtils.signForObject(map);
        transferToCloudListener.onRequestStart();
        // Goes to the transToCloud call of the cloud account API service.
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().transToCloud(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TransferToCloudModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state ends first, then ExceptionHandle's message is shown.
                        transferToCloudListener.onRequestFinish();
                        transferToCloudListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(TransferToCloudModel model) {
                        // On success the decoded model follows the finish call.
                        transferToCloudListener.onRequestFinish();
                        transferToCloudListener.getData(model);
                    }
                }));
    }
}
