/*
 * Sends a goods shelf request described by a GoodsShelfVo to the platform API and reports each
 * stage to a GoodsShelfListener. The start callback fires on the caller's thread, and then the
 * request runs on an IO thread. Its response or error is delivered on the main thread, always as
 * onRequestFinish first and then getData or showError.
 */
package com.dorrotix.main.presenter.goods.shelf;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsShelfImple extends BasePresenterImpl implements GoodsShelfPresenter {

    private Context context;
    /**
     * Receives every callback produced by goodsShelf.
     */
    private GoodsShelfListener goodsShelfListener;

    public GoodsShelfImple(Context context, GoodsShelfListener goodsShelfListener) {
        this.context = context;
        this.goodsShelfListener = goodsShelfListener;
    }

    @Override
    public void goodsShelf(GoodsShelfVo vo) {
        // Called before subscribing, so the listener hears about the start before the request can
        // produce any result.
        goodsShelfListener.onRequestStart();
        // Runs the API call on Schedulers.io() and moves the callbacks to the main thread. The
        // Subscription goes to addSubscription from BasePresenterImpl.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsShelf(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsShelfModel>() {
                    // Left empty; finishing is signalled only by onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getGoodsShelfListener(GoodsShelfImple.this).onRequestFinish();
                        // ExceptionHandle.handleException maps the Throwable to the message text
                        // given to showError.
                        getGoodsShelfListener(GoodsShelfImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsShelfModel model) {
                        // The finish callback comes before the data, both on the main thread.
                        getGoodsShelfListener(GoodsShelfImple.this).onRequestFinish();
                        getGoodsShelfListener(GoodsShelfImple.this).getData(model);
                    }
                })
        );
    }


    /**
     * Static accessor that the anonymous Observer uses through GoodsShelfImple.this.
     */
    public static GoodsShelfListener getGoodsShelfListener(GoodsShelfImple goodsShelfImple) {
        return goodsShelfImple.goodsShelfListener;
    }
}
