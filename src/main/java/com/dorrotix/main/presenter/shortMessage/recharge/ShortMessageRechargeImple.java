/*
 * Sends a short-message recharge request to the platform API service and reports the reply to a
 * ShortMessageRechargeListener. The map given to shortMessageRecharge is passed to
 * HttpUtils.signForObject, the listener is told the request has started, and the call is then made
 * on the IO scheduler. Its reply is delivered on the Android main thread, where onRequestFinish is
 * always called first and then getData for a result or showError for a failure.
 */
package com.dorrotix.main.presenter.shortMessage.recharge;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.sms.ShortMessageRechargeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:短信产品充值
 */

public class ShortMessageRechargeImple extends BasePresenterImpl implements ShortMessageRechargePresenter {

    private Context context;
    /**
     * Receives all callbacks; must be non-null since onRequestStart is called on it before the
     * request is made.
     */
    private ShortMessageRechargeListener shortMessageRechargeListener;

    public ShortMessageRechargeImple(Context context, ShortMessageRechargeListener shortMessageRechargeListener) {
        this.context = context;
        this.shortMessageRechargeListener = shortMessageRechargeListener;
    }

    @Override
    public void shortMessageRecharge(Map<String, Object> map) {
        // Runs before onRequestStart and before the request, so the map sent is the one this call
        // has seen.
        HttpUtils.signForObject(map);
        shortMessageRechargeListener.onRequestStart();
        // addSubscription hands the subscription to the base class; subscribeOn and observeOn
        // split the network work from the main-thread callbacks.
        addSubscription(ApiManager.
                getInstence().
                getPlatformApiService()
                .shortMessageRecharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShortMessageRechargeModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   shortMessageRechargeListener.onRequestFinish();
                                   shortMessageRechargeListener.showError(ExceptionHandle.handleException(e).message);
                               }

                               @Override
                               public void onNext(ShortMessageRechargeModel shortMessageRechargeModel) {
                                   shortMessageRechargeListener.onRequestFinish();
                                   shortMessageRechargeListener.getData(shortMessageRechargeModel);
                               }
                           }
                )
        );
    }

}
