/*
 * Creates a goods spec from a caller-supplied parameter map and reports progress and the outcome
 * to a GoodsSpecCreateListener. The map goes through HttpUtils.signForObject first, then the
 * listener receives onRequestStart, and then the platform API call runs on an IO thread. The
 * response or error returns on the main thread as onRequestFinish followed by getData or
 * showError.
 */
package com.dorrotix.main.presenter.goods.specCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsSpecCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsSpecCreateImple extends BasePresenterImpl implements GoodsSpecCreatePresenter {

    private Context context;
    /**
     * Notified of the start, finish and result of each goodsSpecCreate call.
     */
    private GoodsSpecCreateListener goodsSpecCreateListener;

    public GoodsSpecCreateImple(Context context, GoodsSpecCreateListener goodsSpecCreateListener) {
        this.context = context;
        this.goodsSpecCreateListener = goodsSpecCreateListener;
    }

    @Override
    public void goodsSpecCreate(Map<String, Object> map) {
        // Applies to the same map that is handed to the API just below, so this step has to come
        // before the request is built.
        HttpUtils.signForObject(map);
        // Runs synchronously on the caller's thread, before the request is subscribed.
        goodsSpecCreateListener.onRequestStart();
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and observeOn
        // delivers the callbacks back on it. The Subscription is passed to addSubscription from
        // BasePresenterImpl.
        addSubscription(ApiManager.getInstence().getPlatformApiService().goodsSpecCreate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsSpecCreateModel>() {
                    // Completion adds no callback; onRequestFinish is sent only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getGoodsSpecCreateListener(GoodsSpecCreateImple.this).onRequestFinish();
                        // The message shown comes from ExceptionHandle.handleException rather than
                        // from the raw Throwable.
                        getGoodsSpecCreateListener(GoodsSpecCreateImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsSpecCreateModel model) {
                        // onRequestFinish comes before getData, so the listener sees the request
                        // end before it receives the model.
                        getGoodsSpecCreateListener(GoodsSpecCreateImple.this).onRequestFinish();
                        getGoodsSpecCreateListener(GoodsSpecCreateImple.this).getData(model);
                    }
                })
        );
    }


    /**
     * Gives the anonymous Observer access to the private listener through the outer instance.
     */
    public static GoodsSpecCreateListener getGoodsSpecCreateListener(GoodsSpecCreateImple goodsSpecCreateImple) {
        return goodsSpecCreateImple.goodsSpecCreateListener;
    }
}
