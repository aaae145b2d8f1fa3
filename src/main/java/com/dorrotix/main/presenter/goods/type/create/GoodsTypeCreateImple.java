/*
 * Creates a goods type from a parameter map and reports the server's reply to a listener. The map
 * is first passed to HttpUtils.signForObject and then sent through the platform API service on an
 * RxJava IO thread. Callbacks are delivered on the Android main thread, between onRequestStart and
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.goods.type.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.type.GoodsTypeCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTypeCreateImple extends BasePresenterImpl implements GoodsTypeCreatePresenter {

    private Context context;
    private GoodsTypeCreateListener goodsTypeCreateListener;

    public GoodsTypeCreateImple(Context context, GoodsTypeCreateListener goodsTypeCreateListener) {
        this.context = context;
        this.goodsTypeCreateListener = goodsTypeCreateListener;
    }


    @Override
    public void goodsTypeCreate(Map<String, Object> params) {
        // This runs before onRequestStart and before the request is built, so whatever this call
        // does to the map is already in place when the map is sent.
        HttpUtils.signForObject(params);
        goodsTypeCreateListener.onRequestStart();
        // The subscription is handed to the base class through addSubscription rather than kept in
        // a field here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsTypeCreate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsTypeCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In both callbacks, finish comes before the reply or error, so the
                        // listener can clear its loading state before it reacts.
                        goodsTypeCreateListener.onRequestFinish();
                        goodsTypeCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsTypeCreateModel goodsTypeCreateModel) {
                        goodsTypeCreateListener.onRequestFinish();
                        goodsTypeCreateListener.getData(goodsTypeCreateModel);
                    }
                }));
    }
}
