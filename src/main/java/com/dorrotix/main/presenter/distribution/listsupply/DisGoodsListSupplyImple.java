/*
 * Loads the supply-side distribution goods list from the platform goods API service with a
 * parameter map, and reports to a DisGoodsListSupplyListener. The map is passed to
 * HttpUtils.signForObject before the request is created. Then start is reported, the request runs
 * on the IO scheduler, and onRequestFinish followed by getData or showError runs on the Android
 * main thread.
 */
package com.dorrotix.main.presenter.distribution.listsupply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.distribution.DisGoodsListSupplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DisGoodsListSupplyImple extends BasePresenterImpl implements DisGoodsListSupplyPresenter {
    private Context context;
    private DisGoodsListSupplyListener listener;

    public DisGoodsListSupplyImple(Context context, DisGoodsListSupplyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void disGoodsListSupply(Map<String, Object> map) {
        // This acts on the same map passed to disGoodsListSupply below, so any changes it makes
        // are sent. Nothing it returns is read.
        HttpUtils.signForObject(map);
        // Reported on the caller's thread before subscribing, so it precedes every later callback.
        listener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getPlatformGoodsApiService().disGoodsListSupply(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DisGoodsListSupplyModel>() {

                            // Left empty because finish is already reported from onNext or
                            // onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                listener.onRequestFinish();
                                // The listener gets only the message of ExceptionHandle's result.
                                listener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(DisGoodsListSupplyModel model) {
                                listener.onRequestFinish();
                                // If getData throws, RxJava delivers that exception to onError, so
                                // finish runs a second time.
                                listener.getData(model);
                            }
                        })
        );
    }
}
