/*
 * Requests a goods list through getPlatformGoodsApiService, not getPlatformApiService, and
 * forwards the outcome to the GoodsListListener of this package. The body is a GoodsListVo rather
 * than a map. A call signals start, runs the request on the io scheduler and returns either the
 * GoodsListModel or an error message on the main thread, each after onRequestFinish.
 */
package com.dorrotix.main.presenter.goods.newgoods.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.GoodsListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListImple extends BasePresenterImpl implements GoodsListPresenter{

    private Context context;
    private GoodsListListener goodsListListener;

    public GoodsListImple(Context context, GoodsListListener goodsListListener) {
        this.context = context;
        this.goodsListListener = goodsListListener;
    }
    @Override
    public void goodsList(Map<String, Object> param, GoodsListVo goodsListVo) {
        // Start is signalled synchronously, before the request is subscribed to.
        goodsListListener.onRequestStart();
        // param and goodsListVo go to the service's goodsList call as given. subscribeOn and
        // observeOn keep the network call off the main thread and the listener callbacks on it.
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService()
                .goodsList(param, goodsListVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListModel>() {
                    // Completion needs no handling, because onNext and onError already end the
                    // request for the listener.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before showError, so the loading state is closed before the
                        // message from ExceptionHandle is shown.
                        goodsListListener.onRequestFinish();
                        goodsListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsListModel goodsListModel) {
                        goodsListListener.onRequestFinish();
                        goodsListListener.getData(goodsListModel);
                    }
                })
        );
    }
}
