/*
 * Fetches recharge records for a view. The view calls rechargeRecord, the request runs on an IO
 * thread, and the outcome reaches the stored listener on the Android main thread. The listener
 * gets onRequestStart first. Then, for each result or error, it gets onRequestFinish, followed by
 * getData or showError.
 */
package com.dorrotix.main.presenter.account.rechargeRecord;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.RechargeRecordModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeRecordImple extends BasePresenterImpl implements RechargeRecordPresenter {
    private Context context;
    private RechargeRecordListener rechargeRecordListener;

    public RechargeRecordImple(Context context, RechargeRecordListener rechargeRecordListener){
        this.context = context;
        this.rechargeRecordListener = rechargeRecordListener;
    }

    @Override
    public void rechargeRecord(Map<String, Object> page, Map<String, Object> map) {
        // Start is signalled before subscribing, so it comes ahead of any finish callback.
        rechargeRecordListener.onRequestStart();
        // Both maps go to the service unchanged. The subscription is registered with the base
        // presenter through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().rechargeRecord(page,map)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<RechargeRecordModel>() {
                   @Override
                   public void onCompleted() {
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Finish is reported before the error. The error text comes from
                       // ExceptionHandle rather than from the raw throwable.
                       rechargeRecordListener.onRequestFinish();
                       rechargeRecordListener.showError(ExceptionHandle.handleException(e).message);
                   }

                   @Override
                   public void onNext(RechargeRecordModel rechargeRecordModel) {
                       rechargeRecordListener.onRequestFinish();
                       rechargeRecordListener.getData(rechargeRecordModel);
                   }
               }));
    }
}
