/*
 * Sends a GoodsCreateVo to the platform API service to create goods and reports the reply to a
 * GoodsCreateListener. The request runs on the io scheduler, its result is observed on the Android
 * main thread, and the subscription is registered through addSubscription. Each call signals
 * onRequestStart first; the success or error path then calls onRequestFinish before delivering the
 * model or an error message.
 */
package com.dorrotix.main.presenter.goods.create;

import android.content.Context;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCreateImple extends BasePresenterImpl implements GoodsCreatePresenter {

    private Context context;
    private GoodsCreateListener goodsCreateListener;

    public GoodsCreateImple(Context context, GoodsCreateListener goodsCreateListener) {
        this.context = context;
        this.goodsCreateListener = goodsCreateListener;
    }

    @Override
    public void goodsCreate(GoodsCreateVo goodsCreateVo) {
        // Signalled before the request is built, so the listener's start always precedes its
        // finish.
        goodsCreateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsCreate(goodsCreateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsCreateModel>() {
                    // Left empty because onNext and onError already end the request.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path clears the request state, then shows the text
                        // ExceptionHandle derives from the Throwable.
                        goodsCreateListener.onRequestFinish();
                        goodsCreateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsCreateModel goodsCreateModel) {
                        // On success the request is ended before the created-goods model reaches
                        // the listener.
                        goodsCreateListener.onRequestFinish();
                        goodsCreateListener.getData(goodsCreateModel);
                    }
                }));
    }
}
