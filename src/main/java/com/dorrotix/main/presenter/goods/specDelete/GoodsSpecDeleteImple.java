/*
 * Deletes a goods spec by its Integer id through the platform API and reports progress to a
 * GoodsSpecDeleteListener. The listener gets onRequestStart on the caller's thread, and then the
 * call runs on an IO thread. Its response or error arrives on the main thread as onRequestFinish
 * followed by getData or showError. The id is sent directly, with no signing step.
 */
package com.dorrotix.main.presenter.goods.specDelete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsSpecDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsSpecDeleteImple extends BasePresenterImpl implements GoodsSpecDeletePresenter {

    private Context context;
    /**
     * Receives the callbacks for every goodsSpecDelete call.
     */
    private GoodsSpecDeleteListener goodsSpecDeleteListener;

    public GoodsSpecDeleteImple(Context context, GoodsSpecDeleteListener goodsSpecDeleteListener) {
        this.context = context;
        this.goodsSpecDeleteListener = goodsSpecDeleteListener;
    }

    @Override
    public void goodsSpecDelete(Integer integer) {
        // Fires before subscribing, so the start callback always comes before any result.
        goodsSpecDeleteListener.onRequestStart();
        // The id goes unchanged to goodsSpecDelete on the platform API service. The call runs on
        // Schedulers.io(), and the callbacks are observed on the main thread. The Subscription is
        // passed to addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsSpecDelete(integer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsSpecDeleteModel>() {
                    // Nothing runs on completion; the finish callback comes from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getGoodsSpecDeleteListener(GoodsSpecDeleteImple.this).onRequestFinish();
                        // Shows the message that ExceptionHandle.handleException derives from the
                        // Throwable.
                        getGoodsSpecDeleteListener(GoodsSpecDeleteImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsSpecDeleteModel model) {
                        // The listener leaves its in-progress state before it receives the delete
                        // response.
                        getGoodsSpecDeleteListener(GoodsSpecDeleteImple.this).onRequestFinish();
                        getGoodsSpecDeleteListener(GoodsSpecDeleteImple.this).getData(model);
                    }
                })
        );
    }


    /**
     * Static accessor that the anonymous Observer uses to reach the private listener.
     */
    public static GoodsSpecDeleteListener getGoodsSpecDeleteListener(GoodsSpecDeleteImple goodsSpecDeleteImple) {
        return goodsSpecDeleteImple.goodsSpecDeleteListener;
    }
}
