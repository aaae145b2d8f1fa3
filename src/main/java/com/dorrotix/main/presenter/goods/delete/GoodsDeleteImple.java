/*
 * Asks the platform API service to delete the goods identified by a string id and reports the
 * reply to a GoodsDeleteListener. The request is subscribed on the io scheduler and observed on
 * the Android main thread, so listener callbacks can update views. The subscription is registered
 * through addSubscription, and each call signals start before either the success or the error path
 * signals finish.
 */
package com.dorrotix.main.presenter.goods.delete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDeleteImple extends BasePresenterImpl implements GoodsDeletePresenter {

    private Context context;
    private GoodsDeleteListener goodsDeleteListener;

    public GoodsDeleteImple(Context context, GoodsDeleteListener goodsDeleteListener) {
        this.context = context;
        this.goodsDeleteListener = goodsDeleteListener;
    }

    @Override
    public void goodsDelete(String goodsId) {
        // Start is signalled before the request is built, ahead of any outcome.
        goodsDeleteListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsDelete(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsDeleteModel>() {
                    // Nothing to do here because both other paths already end the request.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path ends the request before showing the message
                        // ExceptionHandle produces.
                        goodsDeleteListener.onRequestFinish();
                        goodsDeleteListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsDeleteModel model) {
                        // On success, finish comes before the delete reply is handed over.
                        goodsDeleteListener.onRequestFinish();
                        goodsDeleteListener.getData(model);
                    }
                }));
    }
}
