/*
 * Sends a goods update built from a GoodsCreateVo and reports its progress and outcome to a
 * listener. goodsUpdate calls onRequestStart on the caller's thread. It then runs the request
 * through the platform goods API service on an IO thread and observes the result on the Android
 * main thread. Success calls onRequestFinish and then getData. An error calls onRequestFinish and
 * then showError with the message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.goods.update;

import android.content.Context;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsUpdateImple extends BasePresenterImpl implements GoodsUpdatePresenter {
    private Context context;
    private GoodsUpdateListener goodsUpdateListener;

    public GoodsUpdateImple(Context context, GoodsUpdateListener goodsUpdateListener) {
        this.context = context;
        this.goodsUpdateListener = goodsUpdateListener;
    }

    @Override
    public void goodsUpdate(GoodsCreateVo vo) {
        // Called before subscribing, so the listener sees the start before any callback can
        // arrive.
        goodsUpdateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().
                goodsUpdate(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error text, so the loading state ends first;
                        // onCompleted does nothing here.
                        goodsUpdateListener.onRequestFinish();
                        goodsUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsUpdateModel goodsUpdateModel) {
                        goodsUpdateListener.onRequestFinish();
                        goodsUpdateListener.getData(goodsUpdateModel);
                    }
                }));
    }
}
