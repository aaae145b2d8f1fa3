/*
 * Sends a deposit request to the cloud account service and relays the outcome to a
 * YstDepositListener. ystDeposit passes the map to HttpUtils.signForObject, then signals start and
 * subscribes to the service call. The network work runs on the IO scheduler and callbacks run on
 * the main thread. Success and error both end the loading state with onRequestFinish before
 * handing over data or an error message.
 */
package com.dorrotix.main.presenter.yst.deposit;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstDepositModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 利息宝充值
 */
public class YstDepositImple extends BasePresenterImpl implements YstDepositPresenter{

    private Context context;
    private YstDepositListener ystDepositListener;

    public YstDepositImple(Context context, YstDepositListener ystDepositListener) {
        this.context = context;
        this.ystDepositListener = ystDepositListener;
    }

    @Override
    public void ystDeposit(Map<String, Object> map) {
        HttpUtils.signForObject(map);
        ystDepositListener.onRequestStart();
        // The Subscription returned by subscribe goes to the base class's addSubscription rather
        // than being kept here.
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystDeposit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstDepositModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ystDepositListener.onRequestFinish();
                ExceptionHandle.ResponeThrowable r = ExceptionHandle.handleException(e);
                ystDepositListener.showError(r.message);
            }

            @Override
            public void onNext(YstDepositModel ystDepositModel) {
                ystDepositListener.onRequestFinish();
                ystDepositListener.getData(ystDepositModel);
            }
        }));
    }
}
